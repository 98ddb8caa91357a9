/*
 * Connects GroupMSettingActivity's fields to views of its layout and routes clicks to its handler
 * methods, then undoes both on unbind. The constructor looks up each view by id and stores it into
 * the activity field. For clickable views it also keeps the view in a local field and attaches a
 * debounced listener that calls the matching handler. unbind clears the activity fields and
 * removes those listeners, so it must run once, after the constructor.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

public class GroupMSettingActivity_ViewBinding implements Unbinder {
  private GroupMSettingActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View groupBanView;

  private View groupRemoveView;

  private View adminSwitchView;

  private View setRemarkView;

  private View recommendView;

  private View contactDeleteView;

  private View addBlackView;

  private View setPhoneView;

  private View setDescView;

  /**
   * Must run on the UI thread. A missing or wrongly typed view makes the lookup throw, and the
   * quoted description names the field or method in the error message.
   */
  @UiThread
  public GroupMSettingActivity_ViewBinding(final GroupMSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mRlGroupAdmin = Utils.findRequiredViewAsType(source, R.id.rl_group_admin, "field 'mRlGroupAdmin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_group_ban, "field 'mRlGroupBan' and method 'onGroupBanClicked'");
    target.mRlGroupBan = Utils.castView(view, R.id.rl_group_ban, "field 'mRlGroupBan'", RelativeLayout.class);
    groupBanView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap cannot open a dialog or send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGroupBanClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_remove, "field 'mRvGroupRemove' and method 'onGroupRemoveClicked'");
    target.mRvGroupRemove = Utils.castView(view, R.id.tv_group_remove, "field 'mRvGroupRemove'", TextView.class);
    groupRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGroupRemoveClicked(v);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_admin, "field 'mSwAdmin' and method 'onAdminClicked'");
    target.mSwAdmin = Utils.castView(view, R.id.sw_admin, "field 'mSwAdmin'", Switch.class);
    adminSwitchView = view;
    // The admin switch gets a plain click listener, so onAdminClicked reads the checked state
    // after it has already toggled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdminClicked(v);
      }
    });
    target.mTvIsBan = Utils.findRequiredViewAsType(source, R.id.tv_is_ban, "field 'mTvIsBan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_remark, "field 'mRlSetRemark' and method 'onSetRemarkClicked'");
    target.mRlSetRemark = Utils.castView(view, R.id.rl_set_remark, "field 'mRlSetRemark'", RelativeLayout.class);
    setRemarkView = view;
    // The remark row uses a named listener class instead of an anonymous one, but it calls the
    // same handler with the same debouncing.
    view.setOnClickListener(new SetRemarkClickListener(this, target));
    // These views get fields only, with no click handling.
    target.mRlSetRemarkM = Utils.findRequiredViewAsType(source, R.id.rl_set_remark_m, "field 'mRlSetRemarkM'", RelativeLayout.class);
    target.mRlAddBlack = Utils.findRequiredViewAsType(source, R.id.rl_add_black, "field 'mRlAddBlack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'mRlRecommend' and method 'onRecommendClicked'");
    target.mRlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'mRlRecommend'", RelativeLayout.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecommendClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_delete, "field 'mRvContactDelete' and method 'onContactDelClicked'");
    target.mRvContactDelete = Utils.castView(view, R.id.tv_contact_delete, "field 'mRvContactDelete'", TextView.class);
    contactDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactDelClicked(v);
      }
    });
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_add_black, "field 'swAddBlack' and method 'onViewClicked'");
    target.swAddBlack = Utils.castView(view, R.id.sw_add_black, "field 'swAddBlack'", Switch.class);
    addBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlFriendG = Utils.findRequiredViewAsType(source, R.id.ll_friend_g, "field 'mLlFriendG'", LinearLayout.class);
    target.mLlGroupG = Utils.findRequiredViewAsType(source, R.id.ll_group_g, "field 'mLlGroupG'", LinearLayout.class);
    // The phone and description rows have no field in the activity. Only their listeners are
    // bound, but the views are still tracked so unbind can clear them.
    view = Utils.findRequiredView(source, R.id.rl_set_phone, "method 'onSetPhoneClicked'");
    setPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetPhoneClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_desc, "method 'onSetDescClicked'");
    setDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetDescClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mRlGroupAdmin = null;
    target.mRlGroupBan = null;
    target.mRvGroupRemove = null;
    target.mTvNickname = null;
    target.mSwAdmin = null;
    target.mTvIsBan = null;
    target.mRlSetRemark = null;
    target.mRlSetRemarkM = null;
    target.mRlAddBlack = null;
    target.mRlRecommend = null;
    target.mRvContactDelete = null;
    target.mTvRemark = null;
    target.mTvDesc = null;
    target.mTvPhone = null;
    target.swAddBlack = null;
    target.mLlFriendG = null;
    target.mLlGroupG = null;

    // Listeners are removed because each anonymous one holds the activity; leaving them would keep
    // the activity reachable from the views.
    groupBanView.setOnClickListener(null);
    groupBanView = null;
    groupRemoveView.setOnClickListener(null);
    groupRemoveView = null;
    adminSwitchView.setOnClickListener(null);
    adminSwitchView = null;
    setRemarkView.setOnClickListener(null);
    setRemarkView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    contactDeleteView.setOnClickListener(null);
    contactDeleteView = null;
    addBlackView.setOnClickListener(null);
    addBlackView = null;
    setPhoneView.setOnClickListener(null);
    setPhoneView = null;
    setDescView.setOnClickListener(null);
    setDescView = null;
  }
}
