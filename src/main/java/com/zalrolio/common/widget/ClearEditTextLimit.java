/*
 * Same clear-icon behaviour as ClearEditText, built on LimitEditText: the right compound slot
 * shows a clear icon only while the field is focused and non-empty, and a tap inside that icon
 * empties the field. Each finished edit goes to an optional TextChangeCallback. The view registers
 * itself as focus listener and text watcher, so both paths update the icon.
 */
package com.zalrolio.common.widget;

import app.util.DimenUtils;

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
 * 可以限制输入，并自带清除图标按钮
 */
public class ClearEditTextLimit extends LimitEditText implements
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

	public interface TextChangeCallback {
		void onTextEdited(Editable editable);
	}

	TextChangeCallback changeListener;

	public ClearEditTextLimit(Context context) {
		this(context, null);
	}

	public ClearEditTextLimit(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.editTextStyle);
	}

	@SuppressLint("InlinedApi")
	public ClearEditTextLimit(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Runs after the LimitEditText constructor, so drawables from XML are already applied when
		// the right one is read.
		initClearIcon(context);
	}

	/**
	 * 初始化图标
	 */
	private void initClearIcon(Context context) {
		// Reuses a right drawable from XML if present, otherwise the default delete icon; bounds
		// are fixed at 18dp square because setCompoundDrawables keeps existing bounds.
		iconDrawable = getCompoundDrawables()[2];
		if (iconDrawable == null) {
			iconDrawable = getResources().getDrawable(R.drawable.ic_delete); //获取默认图片
		}
		iconDrawable.setBounds(0, 0, DimenUtils.dp2px(18.0F), DimenUtils.dp2px(18.0F));


		setClearIconVisible(true);//设置小图标
		// Another setOnFocusChangeListener call would displace this listener.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
		setClearIconVisible(false);//隐藏小图标
	}

	/**
	 * 设置右侧删除按钮的显示和隐藏
	 */
	private void setClearIconVisible(boolean visible) {
		Drawable right = visible ? iconDrawable : null;
		// Only the right slot changes; passing null removes the icon and its padding.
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
		// Without focus the icon state is left alone.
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
			int y = (int) event.getY();
			// The vertical zone is the icon height centred in the view: view 120 and icon 54 give
			// y between 33 and 87.
			int offsetY = (getHeight() - drawableHeight) / 2;
			boolean isInnerHeight = (y > offsetY) && (y < (offsetY + drawableHeight));
			if (isInnerWidth && isInnerHeight) {
				// setText fires onTextChanged and afterTextChanged, hiding the icon and notifying
				// the callback with empty text.
				setText("");
			}

		}
		return super.onTouchEvent(event);
	}

	/********************* 供外部调用 *****************************/

	public void setMyTextWatcher(TextChangeCallback callback) {
		// A single callback slot; null turns forwarding off.
		this.changeListener = callback;
	}

}
