/*
 * Soft-keyboard helpers built on InputMethodManager: hide it for a view's window, focus a view and
 * show it, or make an EditText focusable, focus it and post a ShowKeyboardTask 100 ms later.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
	static public void hideKeyboard(View view) {
		InputMethodManager inputManager = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// If the input method service is unavailable, nothing happens.
		if (inputManager != null)
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * 显示键盘并让 view 获取焦点
	 */
	public static void showKeyboard(View view){
		InputMethodManager inputManager = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputManager != null){
			// Focus is requested first because showSoftInput acts on the view that holds input
			// focus.
			view.requestFocus();
			inputManager.showSoftInput(view,0);
		}
	}

	public static void focusAndShowKeyboard(final EditText editText){
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		// The task runs on the view's message queue 100 ms after the focus request above.
		editText.postDelayed(new ShowKeyboardTask(editText),100L);
	}
}
