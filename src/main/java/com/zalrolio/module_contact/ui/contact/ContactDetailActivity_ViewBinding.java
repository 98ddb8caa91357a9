/*
 * Binds 24 view fields of ContactDetailActivity and 8 click handlers in the constructor and
 * reverses all of it in unbind. Views that are both a field and a click target are found once with
 * findRequiredView, cast into the field and also kept here for unbinding. Views that only receive
 * clicks are kept here and have no activity field. Each listener is given this binding and the
 * activity.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  private ContactDetailActivity activity;

  /**
   * These eight fields exist only so that unbind can remove the click listeners; the activity
   * never sees them.
   */
  private View viewHead;

  private View viewMore;

  private View viewSpeakTime;

  private View viewInfoMore;

  private View viewChat;

  private View viewAgreeFriend;

  private View viewAddFriend;

  private View viewBack;

  @UiThread
  public ContactDetailActivity_ViewBinding(ContactDetailActivity activity, View source) {
    this.activity = activity;

    // One local variable is reused for every click-target lookup. Each result is saved into its
    // own field before the next lookup overwrites it; otherwise unbind would lose that view.
    View view;
    // Every findRequired lookup throws if the ID is absent from source, naming the field or method
    // from its description string. Anything bound before that point stays bound.
    activity.mIvBgHead = Utils.findRequiredViewAsType(source, R.id.iv_bg_head, "field 'mIvBgHead'", ImageView.class);
    // The head image is both a field and a click target, so it is looked up once, and the same
    // View is cast into mIvHead and stored as viewHead.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onHeadClicked'");
    activity.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new ContactDetailHeadClickListener(this, activity));
    activity.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    activity.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    activity.mTvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'mTvAccountId'", TextView.class);
    activity.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    activity.mLlAddFriendMsg = Utils.findRequiredViewAsType(source, R.id.ll_add_friend_msg, "field 'mLlAddFriendMsg'", LinearLayout.class);
    activity.mTvAddBy = Utils.findRequiredViewAsType(source, R.id.tv_add_by, "field 'mTvAddBy'", TextView.class);
    activity.mTvReqMsg = Utils.findRequiredViewAsType(source, R.id.tv_req_msg, "field 'mTvReqMsg'", TextView.class);
    // The add, agree and chat FrameLayouts bound here are separate views from tv_add_friend,
    // tv_agree_friend and tv_chat, which carry the click listeners further down.
    activity.mFlAddFriend = Utils.findRequiredViewAsType(source, R.id.fl_add_friend, "field 'mFlAddFriend'", FrameLayout.class);
    activity.mFlAgreeFriend = Utils.findRequiredViewAsType(source, R.id.fl_agree_friend, "field 'mFlAgreeFriend'", FrameLayout.class);
    activity.mFlChat = Utils.findRequiredViewAsType(source, R.id.fl_chat, "field 'mFlChat'", FrameLayout.class);
    // The more icon gets ContactDetailViewClickListener, whose description names the handler
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    activity.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new ContactDetailViewClickListener(this, activity));
    activity.mRlFriendInfo = Utils.findRequiredViewAsType(source, R.id.rl_friend_info, "field 'mRlFriendInfo'", RelativeLayout.class);
    activity.mTvUserArea = Utils.findRequiredViewAsType(source, R.id.tv_value_area_g, "field 'mTvUserArea'", TextView.class);
    activity.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_value_phone_g, "field 'mTvUserPhone'", TextView.class);
    activity.mTvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_value_desc_g, "field 'mTvUserDesc'", TextView.class);
    activity.mTvUserSource = Utils.findRequiredViewAsType(source, R.id.tv_value_source_g, "field 'mTvUserSource'", TextView.class);
    activity.mTvTitleSource = Utils.findRequiredViewAsType(source, R.id.tv_title_source_g, "field 'mTvTitleSource'", TextView.class);
    activity.mRlGroupInfo = Utils.findRequiredViewAsType(source, R.id.rl_group_info, "field 'mRlGroupInfo'", RelativeLayout.class);
    activity.mTvAddGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_value_time_g, "field 'mTvAddGroupTime'", TextView.class);
    // The speak-time text in the group info block is itself a click target and gets
    // ContactDetailGroupSpeakClickListener.
    view = Utils.findRequiredView(source, R.id.tv_value_speak_g, "field 'mTvSpeakGroupTime' and method 'onGroupSpeakClicked'");
    activity.mTvSpeakGroupTime = Utils.castView(view, R.id.tv_value_speak_g, "field 'mTvSpeakGroupTime'", TextView.class);
    viewSpeakTime = view;
    view.setOnClickListener(new ContactDetailGroupSpeakClickListener(this, activity));
    activity.mFlInfoMore = Utils.findRequiredViewAsType(source, R.id.fl_info_more, "field 'mFlInfoMore'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_info_more, "field 'mIvInfoMore' and method 'onInfoMoreClicked'");
    activity.mIvInfoMore = Utils.castView(view, R.id.iv_info_more, "field 'mIvInfoMore'", ImageView.class);
    viewInfoMore = view;
    view.setOnClickListener(new ContactDetailInfoMoreClickListener(this, activity));
    // From here on the lookups are click-only: each view gets a listener and is saved for
    // unbinding, but no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onChatClicked'");
    viewChat = view;
    view.setOnClickListener(new ContactDetailChatClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.tv_agree_friend, "method 'onAgreeFriendClicked'");
    viewAgreeFriend = view;
    view.setOnClickListener(new ContactDetailAgreeClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "method 'onAddFriendClicked'");
    viewAddFriend = view;
    view.setOnClickListener(new ContactDetailAddFriendListener(this, activity));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new ContactDetailBackListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailActivity activity = this.activity;
    // A second unbind finds activity already null and throws, because the reference is cleared
    // before anything else.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulls all 24 fields set in the constructor so the activity no longer holds these views.
    activity.mIvBgHead = null;
    activity.mIvHead = null;
    activity.mTvAccount = null;
    activity.mTvNickName = null;
    activity.mTvAccountId = null;
    activity.mTvRemark = null;
    activity.mLlAddFriendMsg = null;
    activity.mTvAddBy = null;
    activity.mTvReqMsg = null;
    activity.mFlAddFriend = null;
    activity.mFlAgreeFriend = null;
    activity.mFlChat = null;
    activity.mIvMore = null;
    activity.mRlFriendInfo = null;
    activity.mTvUserArea = null;
    activity.mTvUserPhone = null;
    activity.mTvUserDesc = null;
    activity.mTvUserSource = null;
    activity.mTvTitleSource = null;
    activity.mRlGroupInfo = null;
    activity.mTvAddGroupTime = null;
    activity.mTvSpeakGroupTime = null;
    activity.mFlInfoMore = null;
    activity.mIvInfoMore = null;

    // Each stored click target has its listener removed before its reference is dropped, so the
    // views stop pointing at listeners that hold this binding and the activity.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSpeakTime.setOnClickListener(null);
    viewSpeakTime = null;
    viewInfoMore.setOnClickListener(null);
    viewInfoMore = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewAgreeFriend.setOnClickListener(null);
    viewAgreeFriend = null;
    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
