/*
 * A login input built on LimitEditText that shows a clear icon sized to its text while focused and
 * non-empty, and clears when that icon is tapped. Finished edits go to an optional callback. While
 * focused, its hint is replaced with a single space, and the hint captured at construction is
 * restored once focus leaves. As its own focus listener and text watcher, the view keeps the icon
 * and hint in step with focus and edits.
 */
package com.zalrolio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalrolio.common.base.R;

/**
 * 登录界面编辑框
 */
public class ClearEditTextLogin extends LimitEditText implements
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
    //保存初始的hint，失去焦点时恢复
	String hintText;
	public interface TextChangeCallback {
		void onTextEdited(Editable editable);
	}

	TextChangeCallback changeListener;

	public ClearEditTextLogin(Context context) {
		this(context, null);
	}

	public ClearEditTextLogin(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.editTextStyle);
	}

	@SuppressLint("InlinedApi")
	public ClearEditTextLogin(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initClearIcon(context);
		// Read after super, so the hint from XML is the one restored on blur. A hint set later
		// through setHint is overwritten by this saved value when focus is lost.
		CharSequence hint = getHint();
		this.hintText = hint == null ? null : hint.toString();
	}

	/**
	 * 初始化图标
	 */
	private void initClearIcon(Context context) {
		iconDrawable = getCompoundDrawables()[2];
		if (iconDrawable == null) {
			iconDrawable = getResources().getDrawable(R.drawable.ic_edit_clear); //获取默认图片
		}
		// Bounds follow the text size in pixels, e.g. 48px text gives a 48x48 icon that
		// setCompoundDrawables draws at that size.
		iconDrawable.setBounds(0, 0, (int)getTextSize(), (int)getTextSize());//小按钮的位置和大小
		setClearIconVisible(true);//设置小图标
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
		setClearIconVisible(false);//隐藏小图标
	}

	/**
	 * 设置右侧删除按钮的显示和隐藏
	 */
	private void setClearIconVisible(boolean visible) {
		Drawable right = visible ? iconDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/*********** TextWatcher实现start ******************/

	@Override
	public void afterTextChanged(Editable s) {
		if (changeListener != null) {
			changeListener.onTextEdited(s);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Edits made without focus leave the icon as it is.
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
			// A single space keeps the hint blank while typing; if hintText is null, blur leaves
			// no hint.
			setHint(" ");
			setClearIconVisible(getText().length() > 0);
		} else {
			setHint(hintText);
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
			int y = (int) event.getY();
			// The icon, sized to the text, is taken as vertically centred in the view.
			int offsetY = (getHeight() - drawableHeight) / 2;
			boolean isInnerHeight = (y > offsetY) && (y < (offsetY + drawableHeight));
			if (isInnerWidth && isInnerHeight) {
				// Triggers the watchers, which hide the icon and pass the empty text to the
				// callback.
				setText("");
			}

		}
		return super.onTouchEvent(event);
	}

	/********************* 供外部调用 *****************************/

	public void setMyTextWatcher(TextChangeCallback callback) {
		// Holds one callback at a time; null stops forwarding.
		this.changeListener = callback;
	}

}
