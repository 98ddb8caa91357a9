/*
 * Connects a UserFragment to its inflated layout. The constructor assigns three display views into
 * the fragment's fields, then finds six clickable rows and attaches to each a listener that calls
 * the matching fragment handler. It keeps the row views so that unbind can detach those listeners
 * later. unbind clears the fragment's fields and its own references, and it can run only once.
 */
package com.zalrolio.module.user.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View viewShare;

  private View viewStar;

  private View viewQrCode;

  private View viewSetting;

  private View viewUserInfo;

  private View viewLike;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the view is absent or has another
    // type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // Each row is stored before its listener is set so that unbind can reach it. The string names
    // the handler in the error raised when the row is missing.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onUserInfoClicked'");
    viewUserInfo = view;
    view.setOnClickListener(new UserInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_star, "method 'onStarClicked'");
    viewStar = view;
    view.setOnClickListener(new StarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "method 'onMyQrCardClicked'");
    viewQrCode = view;
    view.setOnClickListener(new QrCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onSettingClicked'");
    viewSetting = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onShareClicked'");
    viewShare = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_like, "method 'onLikeClicked'");
    viewLike = view;
    view.setOnClickListener(new LikeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.tvAccount = null;

    // Listeners are removed before the row references are dropped, so a late click cannot reach
    // the detached fragment.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewStar.setOnClickListener(null);
    viewStar = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
  }
}
