/*
 * Connects UserDetailActivity's bound fields and click methods to the inflated layout. The
 * constructor looks up eleven views and stores them on the activity. Five clickable views get a
 * ButterKnife DebouncingOnClickListener, which ignores a click that follows another too closely,
 * and each is kept so unbind can remove its listener. unbind works once: it drops the target,
 * nulls every bound field and clears the five listeners.
 */
package com.zalrolio.module.user.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which turns a second unbind into an exception.
   */
  private UserDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewIvHead;

  private View viewIvInfoMore;

  private View viewTvChat;

  private View viewTvEditData;

  private View viewIvBack;

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBgHead = Utils.findRequiredViewAsType(source, R.id.iv_bg_head, "field 'mIvBgHead'", ImageView.class);
    // Fetched as a plain View first, because it serves both as a field and as a click source; the
    // description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onHeadClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onHeadClicked takes no argument, so the clicked view is not passed on.
        target.onHeadClicked();
      }
    });
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'mTvAccountId'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mFlInfoMore = Utils.findRequiredViewAsType(source, R.id.fl_info_more, "field 'mFlInfoMore'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_info_more, "field 'mIvInfoMore' and method 'onInfoMoreClicked'");
    target.mIvInfoMore = Utils.castView(view, R.id.iv_info_more, "field 'mIvInfoMore'", ImageView.class);
    viewIvInfoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoMoreClicked(v);
      }
    });
    target.mTvValueAreaG = Utils.findRequiredViewAsType(source, R.id.tv_value_area_g, "field 'mTvValueAreaG'", TextView.class);
    target.mRlFriendInfo = Utils.findRequiredViewAsType(source, R.id.rl_friend_info, "field 'mRlFriendInfo'", RelativeLayout.class);
    // tv_chat, tv_edit_data and iv_back have no field, only click handlers.
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onChatClicked'");
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_data, "method 'onEditDataClicked'");
    viewTvEditData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditDataClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBgHead = null;
    target.mIvHead = null;
    target.mTvAccount = null;
    target.mTvNickName = null;
    target.mTvAccountId = null;
    target.mTvRemark = null;
    target.mIvMore = null;
    target.mFlInfoMore = null;
    target.mIvInfoMore = null;
    target.mTvValueAreaG = null;
    target.mRlFriendInfo = null;

    // Listeners are removed so these views no longer call back into the released activity.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvInfoMore.setOnClickListener(null);
    viewIvInfoMore = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewTvEditData.setOnClickListener(null);
    viewTvEditData = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
