/*
 * On each global layout, measures how much of the window the keyboard hides and scrolls the given
 * view so the start button stays above the keyboard.
 */
package com.zalrolio.module.user.ui.account;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

class RegisterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final RegisterActivity activity;

  final View view;

  RegisterLayoutListener(RegisterActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    //获取当前界面可视部分
    Rect r = new Rect();
    view.getWindowVisibleDisplayFrame(r);
    //获取根布局的高度
    int screenHeight = view.getRootView().getHeight();
    //此处就是用来获取键盘的高度的
    int rootInvisibleHeight = screenHeight - r.bottom;

    Log.d("test00011", "rootInvisibleHeight------------" + rootInvisibleHeight);

    // Less than 200 pixels hidden is treated as keyboard closed, and the scroll is reset.
    if (rootInvisibleHeight > 200) {
      int startBtnHeight = screenHeight - (int) activity.mBtnStart.getY() - activity.mBtnStart.getHeight();

      // Example: screen 2000, button bottom at 1500 leaves 500 below it; an 800 keyboard gives
      // offy 300, so the view scrolls up 300.
      int offy = rootInvisibleHeight - startBtnHeight;
      Log.d("test00011", "scrollHeight------------>" + offy);
      Log.d("test00011", "mBtnAction------------>" + startBtnHeight);
      // When the keyboard does not reach the button, offy is zero or less and the current scroll
      // is left as it is.
      if (offy > 0) {
        view.scrollTo(0, offy);
      }

    } else {
      //键盘收回后，当前界面总布局的偏移高度为0，即恢复原位
      view.scrollTo(0, 0);
    }
  }
}
