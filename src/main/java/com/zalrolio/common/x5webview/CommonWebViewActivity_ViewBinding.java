/*
 * Looks up three views by resource id inside a source view and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The constructor must run first, and each
 * binding can be unbound only once.
 */
package com.zalrolio.common.x5webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.base.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    target.leftBackLtl = Utils.findRequiredViewAsType(source, R.id.left_back_ltl, "field 'leftBackLtl'", LeftTitleLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", TBSWebView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means a throw later in this method still
    // leaves the binding unusable.
    this.target = null;

    target.leftBackLtl = null;
    target.x5WebView = null;
    target.rlRoot = null;
  }
}
