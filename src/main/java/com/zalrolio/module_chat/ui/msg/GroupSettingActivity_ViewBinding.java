/*
 * Connects GroupSettingActivity to its layout. The constructor looks up each view by id in the
 * given root, stores it in the matching activity field, and attaches a debounced click listener
 * that calls the activity's handler. Every view that gets a listener is also kept in a private
 * field of this class so that unbind can detach it later. unbind may be called only once; it
 * clears the activity's view fields, then removes each listener and drops the kept references.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class GroupSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which is how a second unbind call is detected.
     */
    private GroupSettingActivity target;
    /**
     * Each of these holds a view that received a click listener, including views not exposed as
     * activity fields, so unbind can remove the listener.
     */
    private View viewIvGroupHead;
    private View viewTvGroupName;
    private View viewTvNotice;
    private View viewRlGroupManage;
    private View viewIvDelMember;
    private View viewCrvLayer;
    private View viewSwMsgStick;
    private View viewSwMsgDisturb;
    private View viewIvAddMember;
    private View viewRlChatBg;
    private View viewRlReport;
    private View viewIvBack;
    private View viewRlSetNickname;
    private View viewRlQrCode;
    private View viewTvDelGroup;
    private View viewRlMembersLook;
    private View viewRlClearHostory;
    private View viewRlGroupSeachMsg;

    /**
     * Must run on the UI thread. A missing id makes findRequiredView throw IllegalStateException,
     * and a view of the wrong class makes castView throw, each naming the field or method from the
     * description string. A layout change therefore fails on the first bind rather than later as a
     * null field.
     */
    @UiThread
    public GroupSettingActivity_ViewBinding(GroupSettingActivity target, View source) {
        this.target = target;
        // The description string names both the field and the handler because this view serves as
        // both; it only appears in the error message.
        View view2 = Utils.findRequiredView(source, R.id.iv_group_head, "field 'mIvGroupHead' and method 'onSelImageClicked'");
        target.mIvGroupHead = Utils.castView(view2, R.id.iv_group_head, "field 'mIvGroupHead'", ImageView.class);
        this.viewIvGroupHead = view2;
        // DebouncingOnClickListener drops a second click that arrives right after the first, so a
        // fast double tap runs onSelImageClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelImageClicked();
            }
        });
        // The group name and notice text views are both displayed and clickable, so each is bound
        // to a field and to a handler at the same time.
        View view3 = Utils.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName' and method 'onGroupNameClicked'");
        target.mTvGroupName = Utils.castView(view3, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        this.viewTvGroupName = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroupNameClicked();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onNoticeClicked'");
        target.mTvNotice = Utils.castView(view4, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        this.viewTvNotice = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoticeClicked();
            }
        });
        // Views the activity only reads or updates are bound by type with no listener, so they
        // need no entry in this class.
        target.mTvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
        target.mRvMemberHead = Utils.findRequiredViewAsType(source, R.id.rv_member_head, "field 'mRvMemberHead'", RecyclerView.class);
        View view5 = Utils.findRequiredView(source, R.id.rl_group_manage, "field 'mRlGroupManage' and method 'onGroupManageClicked'");
        target.mRlGroupManage = Utils.castView(view5, R.id.rl_group_manage, "field 'mRlGroupManage'", RelativeLayout.class);
        this.viewRlGroupManage = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroupManageClicked();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_del_member, "field 'mIvDelMember' and method 'onDelMemberClicked'");
        target.mIvDelMember = Utils.castView(view6, R.id.iv_del_member, "field 'mIvDelMember'", ImageView.class);
        this.viewIvDelMember = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelMemberClicked();
            }
        });
        // This layer triggers the same onSelImageClicked as the avatar view above, so tapping
        // either runs one handler; it is stored as a plain View with no cast.
        View view7 = Utils.findRequiredView(source, R.id.crv_layer, "field 'mCrvLayer' and method 'onSelImageClicked'");
        target.mCrvLayer = view7;
        this.viewCrvLayer = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelImageClicked();
            }
        });
        target.mIvIconCamera = Utils.findRequiredViewAsType(source, R.id.iv_icon_camera, "field 'mIvIconCamera'", ImageView.class);
        View view8 = Utils.findRequiredView(source, R.id.sw_msg_stick, "field 'mSwMsgStick' and method 'onMsgStickClicked'");
        target.mSwMsgStick = Utils.castView(view8, R.id.sw_msg_stick, "field 'mSwMsgStick'", Switch.class);
        this.viewSwMsgStick = view8;
        // Unlike most handlers here, the two switch handlers receive the clicked view p0.
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsgStickClicked(p0);
            }
        });
        // The field here is swMsgDisturb, without the m prefix; the description string and unbind
        // both use that name.
        View view9 = Utils.findRequiredView(source, R.id.sw_msg_disturb, "field 'swMsgDisturb' and method 'onMsgDisturbClicked'");
        target.swMsgDisturb = Utils.castView(view9, R.id.sw_msg_disturb, "field 'swMsgDisturb'", Switch.class);
        this.viewSwMsgDisturb = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsgDisturbClicked(p0);
            }
        });
        target.mTvGroupNickname = Utils.findRequiredViewAsType(source, R.id.tv_group_nickname, "field 'mTvGroupNickname'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.iv_add_member, "field 'mIvAddMember' and method 'onAddMemberClicked'");
        target.mIvAddMember = Utils.castView(view10, R.id.iv_add_member, "field 'mIvAddMember'", ImageView.class);
        this.viewIvAddMember = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMemberClicked();
            }
        });
        // From here on the views are bound only for their click. The activity holds no field for
        // them, so only this class keeps a reference.
        View view11 = Utils.findRequiredView(source, R.id.rl_chat_bg, "method 'onSelChatBgClicked'");
        this.viewRlChatBg = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelChatBgClicked();
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.rl_report, "method 'onReportClicked'");
        this.viewRlReport = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportClicked();
            }
        });
        // The back arrow runs onBackClicked, which takes no view argument.
        View view13 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        this.viewIvBack = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.rl_set_nickname, "method 'onSetNicknameClicked'");
        this.viewRlSetNickname = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetNicknameClicked();
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.rl_qr_code, "method 'onQrCodeClicked'");
        this.viewRlQrCode = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQrCodeClicked();
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.tv_del_group, "method 'onDelGroupClicked'");
        this.viewTvDelGroup = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelGroupClicked();
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.rl_members_look, "method 'onLookMembersClicked'");
        this.viewRlMembersLook = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLookMembersClicked();
            }
        });
        // The clear-history row is wired to the generically named onViewClicked.
        View view18 = Utils.findRequiredView(source, R.id.rl_clear_hostory, "method 'onViewClicked'");
        this.viewRlClearHostory = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Last binding: the search row calls onSearchViewClicked, and its view is kept like the
        // others for unbind.
        View view19 = Utils.findRequiredView(source, R.id.rl_group_seach_msg, "method 'onSearchViewClicked'");
        this.viewRlGroupSeachMsg = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchViewClicked();
            }
        });
    }

    /**
     * Clears every binding made in the constructor, and throws IllegalStateException if called a
     * second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target field is cleared before anything else, so even if a later step fails, another
        // call reports the bindings as already cleared.
        this.target = null;
        // The activity's view fields are nulled so the activity no longer holds views from this
        // layout.
        target.mIvGroupHead = null;
        target.mTvGroupName = null;
        target.mTvNotice = null;
        target.mTvMemberCount = null;
        target.mRvMemberHead = null;
        target.mRlGroupManage = null;
        target.mIvDelMember = null;
        target.mCrvLayer = null;
        target.mIvIconCamera = null;
        target.mSwMsgStick = null;
        target.swMsgDisturb = null;
        target.mTvGroupNickname = null;
        target.mIvAddMember = null;
        // Each listener is removed before its reference is dropped. The listener holds the target,
        // so leaving it attached would keep the activity reachable through the view.
        this.viewIvGroupHead.setOnClickListener(null);
        this.viewIvGroupHead = null;
        this.viewTvGroupName.setOnClickListener(null);
        this.viewTvGroupName = null;
        this.viewTvNotice.setOnClickListener(null);
        this.viewTvNotice = null;
        this.viewRlGroupManage.setOnClickListener(null);
        this.viewRlGroupManage = null;
        this.viewIvDelMember.setOnClickListener(null);
        this.viewIvDelMember = null;
        this.viewCrvLayer.setOnClickListener(null);
        this.viewCrvLayer = null;
        this.viewSwMsgStick.setOnClickListener(null);
        this.viewSwMsgStick = null;
        this.viewSwMsgDisturb.setOnClickListener(null);
        this.viewSwMsgDisturb = null;
        this.viewIvAddMember.setOnClickListener(null);
        this.viewIvAddMember = null;
        this.viewRlChatBg.setOnClickListener(null);
        this.viewRlChatBg = null;
        this.viewRlReport.setOnClickListener(null);
        this.viewRlReport = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewRlSetNickname.setOnClickListener(null);
        this.viewRlSetNickname = null;
        this.viewRlQrCode.setOnClickListener(null);
        this.viewRlQrCode = null;
        this.viewTvDelGroup.setOnClickListener(null);
        this.viewTvDelGroup = null;
        this.viewRlMembersLook.setOnClickListener(null);
        this.viewRlMembersLook = null;
        this.viewRlClearHostory.setOnClickListener(null);
        this.viewRlClearHostory = null;
        this.viewRlGroupSeachMsg.setOnClickListener(null);
        this.viewRlGroupSeachMsg = null;
    }
}
