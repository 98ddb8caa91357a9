/*
 * Builds and manages a PopupWindow. The Builder sets options on a private helper, and build()
 * creates the window at once, so every option must be set before build. createPopup uses or
 * inflates the content view and may dim the host activity's window. It then sizes the popup,
 * measuring the content when a dimension is zero, and applies either the back-key and
 * touch-interceptor setup or a transparent default background. The popup's dismiss listener is the
 * helper itself, so closing the window runs dismiss(), which notifies the listener, restores the
 * window alpha and closes the popup.
 */
package com.zalrolio.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

public class PopupHelper   implements PopupWindow.OnDismissListener{


	/**
	 * A value of zero means the size comes from the content. createPopup then stores the measured
	 * size here.
	 */
	int width;
	int height;
	private boolean focusable = true;
	private boolean outsideTouchable = true;
	private OnDismissListener dismissListener;
	private View contentView;
	/**
	 * A value of -1 means no layout resource. The layout is inflated only when no content view was
	 * given.
	 */
	private int layoutRes = -1;
	private int animationStyle = -1;
	private boolean clippingEnabled = true;
	private boolean ignoreCheekPress = false;
	private int inputMethod = -1;
	private int softInputMode = -1;
	private boolean touchable = true;
	private boolean dimBackground = false;
	private float dimAmount = 0.f;
	private View.OnTouchListener touchListener;

	PopupWindow  popupWindow;
	private Context context;
	private boolean defaultBackground=true;

	/**
	 * Set only when the activity window was dimmed. dismiss() uses it to put the alpha back to 1.
	 */
	private Window window;

	@Override
	public void onDismiss() {
		dismiss();
	}


	private PopupHelper(Context context) {
		this.context = context;
	}


	private PopupWindow createPopup() {
		if (contentView==null){
			contentView= LayoutInflater.from(context).inflate(layoutRes, null);
		}

		// Dimming needs an Activity window, so a content view whose context is not an Activity
		// skips the dim.
		Activity activity=contentView.getContext() instanceof Activity?(Activity)contentView.getContext():null;
		if(activity!=null&&this.dimBackground){

			float alpha = .7f;
			// An amount is used only when it lies strictly between 0 and 1. For example, 0.5 gives
			// alpha 0.5, while 0 or 1.5 falls back to 0.7.
			if (dimAmount > 0 && dimAmount < 1) {
				alpha = dimAmount;
			}
			window=activity.getWindow();
			WindowManager.LayoutParams layoutParams0=window.getAttributes();
			layoutParams0.alpha=alpha;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setAttributes(layoutParams0);

		}

		// Both dimensions must be non-zero to be used. If either is zero, the popup wraps its
		// content.
		if(width!=0&&height!=0){
			popupWindow = new PopupWindow(contentView,width,height);
		}else {
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}


		//设置animationStyle
		if (animationStyle != -1) {
			popupWindow.setAnimationStyle(animationStyle);
		}
		applyOptions(popupWindow);

		//不设置宽高默认自适应
		if(width==0||height==0){
			// measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size.
			// That size then replaces both width and height, even a non-zero one.
			popupWindow.getContentView().measure(0, 0);
			width=popupWindow.getContentView().getMeasuredWidth();
			height=popupWindow.getContentView().getMeasuredHeight();
		}
		// This is set after applyOptions, so it replaces any dismissListener applied there.
		// dismiss() still calls that listener.
		popupWindow.setOnDismissListener(this);


		// With the default background off, the popup takes focus and has no background. The back
		// key and the touch interceptor then handle closing, not outside touches.
		if(!defaultBackground){
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(false);
			popupWindow.setBackgroundDrawable(null);
			popupWindow.getContentView().setFocusable(true);
			popupWindow.getContentView().setFocusableInTouchMode(true);
			popupWindow.getContentView().setOnKeyListener(new BackKeyListener(PopupHelper.this));
			popupWindow.setTouchInterceptor(new PopupTouchInterceptor(PopupHelper.this));
		}else{
			popupWindow.setFocusable(focusable);
			// A fully transparent ColorDrawable gives the popup a background without changing how
			// it looks.
			popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
			popupWindow.setOutsideTouchable(outsideTouchable);
		}


		popupWindow.update();

		return popupWindow;
	}

	public int getWidth(){
		return width;
	}

	public  PopupHelper showAtLocation(View parent, int gravity, int x, int y) {
		// If no window has been created, nothing is shown, and the helper is still returned for
		// chaining.
		if(popupWindow!=null){
			popupWindow.showAtLocation(parent, gravity, x, y);

		}
		return this;
	}

	public PopupWindow getPopupWindow(){
		return popupWindow;
	}

	public  PopupHelper showAsDropDown(View anchor, int xoff, int yoff) {
		if(popupWindow!=null){
			popupWindow.showAsDropDown(anchor, xoff, yoff);
		}

		return this;
	}

	/**
	 * showAsDropDown with a gravity argument exists only from API 19.
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public  PopupHelper showAsDropDownWithGravity(View anchor, int xoff, int yoff,int gravity) {
		if(popupWindow!=null){
			popupWindow.showAsDropDown(anchor, xoff, yoff,gravity);
		}

		return this;
	}

	private void applyOptions(PopupWindow popup) {
		popup.setClippingEnabled(clippingEnabled);
		if (ignoreCheekPress) {
			popup.setIgnoreCheekPress();
		}
		if (inputMethod != -1) {
			popup.setInputMethodMode(inputMethod);
		}
		if (softInputMode != -1) {
			popup.setSoftInputMode(softInputMode);
		}
		if (dismissListener != null) {
			popup.setOnDismissListener(dismissListener);
		}
		if (touchListener != null) {
			popup.setTouchInterceptor(touchListener);
		}
		popup.setTouchable(touchable);
	}

	/**
	 * Runs both when called directly and from onDismiss after the window closes. The isShowing
	 * check keeps it from closing an already closed window, but the listener call and the alpha
	 * reset run each time.
	 */
	public void dismiss() {
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
		if(window!=null){
			WindowManager.LayoutParams layoutParams=window.getAttributes();
			layoutParams.alpha=1;
			window.setAttributes(layoutParams);
		}

		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

	}


	public static class Builder {

		private PopupHelper helper;

		public Builder(Context context) {
			helper = new PopupHelper(context);
		}

		public Builder setFocusable(boolean focusable) {
			helper.focusable = focusable;
			return this;
		}

		public Builder setOutsideTouchable(boolean outsideTouchable) {
			helper.outsideTouchable = outsideTouchable;
			return this;
		}

		public Builder setContentView(View contentView) {
			helper.contentView = contentView;
			// Clearing layoutRes ensures this view is used and no layout is inflated.
			helper.layoutRes = -1;
			return this;
		}

		public Builder setDimAmount(float dimAmount) {
			helper.dimAmount = dimAmount;
			// Setting any amount turns dimming on, and an amount outside the range still dims at
			// 0.7.
			helper.dimBackground = true;
			return this;
		}

		public PopupHelper build() {
			// The window is created here, so Builder setters called afterwards change the helper's
			// fields but not the existing window.
			helper.createPopup();
			return helper;
		}

	}
}
