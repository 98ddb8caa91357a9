/*
 * Binds the seven views of UserDetailActivity's info holder. ButterKnife.bind in
 * UserInfoViewHolder's constructor reaches this class by its name, and the constructor stores each
 * view found in the source on the holder. unbind nulls them all again.
 */
package com.zalrolio.module.user.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class UserDetailActivity$UserInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run.
   */
  private UserDetailActivity.UserInfoViewHolder target;

  @UiThread
  public UserDetailActivity$UserInfoViewHolder_ViewBinding(UserDetailActivity.UserInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type; the
    // quoted text names the field in that error.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity.UserInfoViewHolder target = this.target;
    // Unbinding works once per binding: the first call sets target to null, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvArea = null;
    target.ivHead = null;
    target.tvUserId = null;
    target.tvSignature = null;
  }
}
