/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when that icon is tapped. The view is its own focus listener
 * and text watcher, so focus changes and edits both drive the icon's visibility. Each finished
 * edit is also forwarded to an optional TextChangeCallback.
 */
package com.zalrolio.common.widget;

import app.util.DimenUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalrolio.common.base.R;

public class ClearEditText extends AppCompatEditText implements
		View.OnFocusChangeListener, TextWatcher {

	/**
	 * 右侧删除图标
	 */
	private Drawable iconDrawable;
	/**
	 * 控件是否有焦点
	 */
	private boolean focused;
	private int mode = 0;

	public interface TextChangeCallback{
		void onTextEdited(Editable editable);
	}

	TextChangeCallback changeListener;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// Passes the editTextStyle theme attribute so normal EditText styling still applies.
		this(context, attrs, R.attr.editTextStyle);
	}

	@SuppressLint("InlinedApi")
	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initClearIcon(context);

	}

	/**
	 * 初始化图标
	 */
	private void initClearIcon(Context context) {
		// Index 2 is the right drawable, so an icon given in XML is reused. setBounds is needed
		// because setCompoundDrawables draws with the drawable's own bounds, here an 18dp square.
		iconDrawable = getCompoundDrawables()[2];
		if (iconDrawable == null) {
			iconDrawable = getResources().getDrawable(R.drawable.ic_delete); //获取默认图片
		}
		 iconDrawable.setBounds(0, 0, DimenUtils.dp2px(18.0F), DimenUtils.dp2px(18.0F));


		setClearIconVisible(true);//设置小图标
		// Calling setOnFocusChangeListener elsewhere would replace this listener and stop the icon
		// handling on focus.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
		setClearIconVisible(false);//隐藏小图标
	}

	/**
	 * 设置右侧删除按钮的显示和隐藏
	 */
	private void setClearIconVisible(boolean visible) {
		Drawable right = visible ? iconDrawable : null;
		// Left, top and bottom drawables are kept; a null right drawable also drops the padding it
		// took.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/*********** TextWatcher实现start ******************/

	@Override
	public void afterTextChanged(Editable s) {
		if(changeListener != null){
			changeListener.onTextEdited(s);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Ignored without focus, so text set in code on an unfocused field does not show the icon.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	/*********** TextWatcher实现end ******************/

	/*********** OnFocusChangeListener实现start ******************/

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
			this.focused = hasFocus;
			if (hasFocus) {
				setClearIconVisible(getText().length() > 0);
			} else {
				setClearIconVisible(false);
			}

	}

	/*********** OnFocusChangeListener实现end ******************/

	/**
	 * 触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (iconDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			//判断右侧小钮钮的触摸范围
			boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()))
					&& (x < (getWidth() - getPaddingRight()));
			int drawableHeight = iconDrawable.getBounds().height();
			int y = (int)event.getY();
			// The icon is taken as vertically centred: height 120 and icon 54 give offset 33 and a
			// y range of 33 to 87.
			int offsetY = (getHeight() - drawableHeight) / 2;
			boolean isInnerHeight = (y > offsetY) && (y < (offsetY + drawableHeight));
			if (isInnerWidth && isInnerHeight) {
				// Clearing fires the watchers, so the icon hides and the callback gets the empty
				// text; super still handles the touch afterwards.
				setText("");
			}

		}
		return super.onTouchEvent(event);
	}

	/********************* 供外部调用 *****************************/

	public void setMyTextWatcher(TextChangeCallback callback){
		// Only one callback is held; a new one replaces the old, and null stops forwarding.
		this.changeListener = callback;
	}

}
