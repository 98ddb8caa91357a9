/*
 * Connects GroupManagerActivity's fields and handlers to views found in the source layout. The
 * constructor finds each required view and stores it in the activity's field. Where a handler
 * exists, it attaches a listener that forwards to that handler and keeps the view so the listener
 * can be removed later. unbind reverses all of this once: it nulls the activity's fields, removes
 * every listener and drops the kept views. A second call throws.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class GroupManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private GroupManagerActivity target;

    /**
     * Kept only so unbind can remove listeners; several of these views, such as the ban and robot
     * rows, have no matching field on the activity.
     */
    private View viewAddMember;
    private View viewGroupBan;
    private View viewSpeakFrequency;
    private View viewMemberLookHos;

    private View viewVipGroup;
    private View viewRedPacket;
    private View viewPromoteMember;
    private View viewAddGroupType;
    private View viewSetManager;
    private View viewTranGroup;

    private View viewGroupAttr;
    private View viewMemberAuth;
    private View viewRobotManager;
    @UiThread
    public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_add_member, "field 'mIvAddMember' and method 'onAddMemberClicked'");
        // Checks the view's type and throws if it is not an ImageView, rather than failing later
        // in a cast.
        target.mIvAddMember = Utils.castView(view, R.id.iv_add_member, "field 'mIvAddMember'", ImageView.class);
        viewAddMember = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddMemberClicked(v);
            }
        });
        // Views with no handler are only assigned, so they need no kept reference or cleanup.
        target.mTvAdminCount = Utils.findRequiredViewAsType(source, R.id.tv_admin_count, "field 'mTvAdminCount'", TextView.class);
        target.mRvAdmin = Utils.findRequiredViewAsType(source, R.id.rv_admin, "field 'mRvAdmin'", RecyclerView.class);
        target.mTvGroupAttr = Utils.findRequiredViewAsType(source, R.id.tv_group_attr, "field 'mTvGroupAttr'", TextView.class);
        target.mTvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'mTvGroupCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_set_manager, "field 'mRlSetManager' and method 'onSetManagerClicked'");
        target.mRlSetManager = Utils.castView(view, R.id.rl_set_manager, "field 'mRlSetManager'", RelativeLayout.class);
        viewSetManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetManagerClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tran_group, "field 'mRlTranGroup' and method 'onTranGroupClicked'");
        target.mRlTranGroup = Utils.castView(view, R.id.rl_tran_group, "field 'mRlTranGroup'", RelativeLayout.class);
        viewTranGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTranGroupClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_group_type, "field 'mRlAddGroupType' and method 'onAddGroupTypeClicked'");
        target.mRlAddGroupType = Utils.castView(view, R.id.rl_add_group_type, "field 'mRlAddGroupType'", RelativeLayout.class);
        viewAddGroupType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddGroupTypeClicked(v);
            }
        });
        target.mTvAddGroupType = Utils.findRequiredViewAsType(source, R.id.tv_add_group_type, "field 'mTvAddGroupType'", TextView.class);
        target.mTvProMember = Utils.findRequiredViewAsType(source, R.id.tv_pro_member, "field 'mTvProMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sw_vip_group, "field 'mSwVipGroup' and method 'onVipGroupChecked'");
        target.mSwVipGroup = Utils.castView(view, R.id.sw_vip_group, "field 'mSwVipGroup'", Switch.class);
        viewVipGroup = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onVipGroupChecked(buttonView, isChecked);
            }
        });
        // Rows bound only to a method have no field on the activity; the view is kept just for
        // cleanup.
        view = Utils.findRequiredView(source, R.id.rl_group_ban, "method 'onGroupBanClicked'");
        viewGroupBan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupBanClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_group_attr, "method 'onGroupAttrClicked'");
        viewGroupAttr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGroupAttrClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_member_auth, "method 'onMemberAuthClicked'");
        viewMemberAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMemberAuthClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.robot_manager, "method 'onRobotClicked'");
        viewRobotManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRobotClicked(v);
            }
        });
        // Two views call the same handler; each is kept separately so both listeners can be
        // removed.
        view = Utils.findRequiredView(source, R.id.rl_speak_frequency, "method 'onVipFunClicked'");
        viewSpeakFrequency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVipFunClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_member_look_hos, "method 'onVipFunClicked'");
        viewMemberLookHos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVipFunClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_red_packet, "method 'onRedPacketClicked'");
        viewRedPacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no view, so the click argument is dropped.
                target.onRedPacketClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_promote_member, "method 'onPromoteMemberClicked'");
        viewPromoteMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoteMemberClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupManagerActivity target = this.target;
        // A second unbind, or unbind after a failed setup, throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the cleared state is recorded even if a later step throws.
        this.target = null;

        // Nulls the activity's view fields so it no longer refers to the views.
        target.mIvAddMember = null;
        target.mTvAdminCount = null;
        target.mRvAdmin = null;
        target.mTvGroupAttr = null;
        target.mTvGroupCount = null;
        target.mRlSetManager = null;
        target.mRlTranGroup = null;
        target.mRlAddGroupType = null;
        target.mTvAddGroupType = null;
        target.mTvProMember = null;
        target.mSwVipGroup = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        viewAddMember.setOnClickListener(null);
        viewAddMember = null;
        viewSetManager.setOnClickListener(null);
        viewSetManager = null;
        viewTranGroup.setOnClickListener(null);
        viewTranGroup = null;
        viewAddGroupType.setOnClickListener(null);
        viewAddGroupType = null;
        ((CompoundButton) viewVipGroup).setOnCheckedChangeListener(null);
        viewVipGroup = null;
        viewGroupBan.setOnClickListener(null);
        viewGroupBan = null;
        viewGroupAttr.setOnClickListener(null);
        viewGroupAttr = null;
        viewMemberAuth.setOnClickListener(null);
        viewMemberAuth = null;
        viewRobotManager.setOnClickListener(null);
        viewRobotManager = null;
        viewSpeakFrequency.setOnClickListener(null);
        viewSpeakFrequency = null;
        viewMemberLookHos.setOnClickListener(null);
        viewMemberLookHos = null;
        viewRedPacket.setOnClickListener(null);
        viewRedPacket = null;
        viewPromoteMember.setOnClickListener(null);
        viewPromoteMember = null;
    }
}
