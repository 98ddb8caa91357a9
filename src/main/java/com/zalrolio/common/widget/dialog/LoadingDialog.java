/*
 * Shows a modal loading indicator with a text label. It picks either a circular ring view or a
 * Lottie animation by the app type from AppUtils. The chained setters only store settings, which
 * are read in show(). show() dismisses any previous dialog and inflates a fresh layout each time.
 * dismiss() stops whichever animation show() started, then closes the dialog and drops it.
 */
package com.zalrolio.common.widget.dialog;

import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrolio.common.base.R;
import com.zalrolio.common.widget.LVCircularRing;

public class LoadingDialog {
	private Context context;
	private LVCircularRing circularRing;
	private LottieAnimationView lottieView;
	private String loadingText = "加载中...";
	private boolean cancelable = true;
	private Dialog dialog;
	public LoadingDialog(Context context) {
		this.context = context;
	}
	public LoadingDialog setLoadingText(String loadingText) {
		this.loadingText = loadingText;
		return this;
	}
	public boolean isShowing(){
		return dialog != null && dialog.isShowing();
	}
	public void show() {
		// Closing the old dialog first keeps only one indicator on screen and stops its animation
		// before bindViews replaces the view fields.
		dismiss();
		View view = View.inflate(context, R.layout.dialog_loading, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
		//加载动画的控件初始化
		bindViews(view);
		TextView tipTextView = (TextView) view.findViewById(R.id.loading_text);// 提示文字
		tipTextView.setText(loadingText);// 设置加载信息

		dialog = new Dialog(context, R.style.LoadingDialog);// 创建自定义样式dialog
		dialog.setCancelable(cancelable);
		// The back key still cancels when cancelable is true, but a touch outside never does.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		dialog.show();
		// bindViews and dismiss use the same app type test, so the animation started here is the
		// visible one and the one stopped later.
		if(AppUtils.getAppType().equals("kx")){
			//加载中动画开始
			circularRing.startLoading();
		}else {
			lottieView.playAnimation();
		}

	}



	public LoadingDialog setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	private void bindViews(View view) {
		circularRing = (LVCircularRing) view.findViewById(R.id.lvcr_loading);
		lottieView = (LottieAnimationView) view.findViewById(R.id.animation_view);
		if(AppUtils.getAppType().equals("kx")){
			lottieView.setVisibility(View.GONE);
			circularRing.setVisibility(View.VISIBLE);
		}else {
			circularRing.setVisibility(View.GONE);
			lottieView.setVisibility(View.VISIBLE);
		}

	}

	public void close(){
		dismiss();
	}

	public void dismiss(){
		// Does nothing when there is no dialog or it is no longer showing, so repeated calls are
		// harmless.
		if(dialog!=null&&dialog.isShowing() ) {
			//加载中动画取消

			if(AppUtils.getAppType().equals("kx")){
				circularRing.cancelAnimation();
			}else {
				if (lottieView.isAnimating()) {
					lottieView.cancelAnimation();
				}
			}
			dialog.dismiss();
			dialog = null;
		}
	}
}
