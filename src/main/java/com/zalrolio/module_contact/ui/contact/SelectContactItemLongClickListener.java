/*
 * Handles taps on contact list items by the activity's actionType: lookMember opens user detail,
 * setOwner shows the transfer dialog, and other modes toggle the item's selection after skipping
 * existing members, the current user and selections past the manager limit.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.utils.helper.GroupMemberHelper;

import app.util.Navigator;
import app.util.ToastUtils;
import app.util.UserSession;

/**
 * 根据选择模式处理联系人列表项的点击
 */
class SelectContactItemLongClickListener implements me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<IndexBean> {

    final SelectContactActivity activity;

    SelectContactItemLongClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position, int indexId, IndexBean indexBean) {
        if ("lookMember".equals(activity.actionType)){
            if (indexBean.getUserId()==null){
                Navigator.navigate("/user/UserDetailActivity");
            }else {
                //跳转用户详细界面
                GroupMemberHelper.openUserDetail(activity.groupId,indexBean.getUserId(),activity.context);
            }
            return;
        }
        if ("setOwner".equals(activity.actionType)){
            activity.showTransferOwnerDialog(indexBean.getShowName(),indexBean.getUserId());
            return;
        }
        // In addMember mode, tapping someone who is already a group member does nothing.
        if ("addMember".equals(activity.actionType) && activity.isGroupMember(indexBean.getUserId())){
            return;
        }
        //不允许剔除自己
        if ("delMember".equals(activity.actionType) && UserSession.getImUserId(activity.context).equals(indexBean.getUserId())) {
            return;
        }
        // This check only blocks new selections; deselecting an item always passes it.
        if(!indexBean.isSel() && activity.isAddManagerLimitReached()){
            ToastUtils.showPlainToast(activity.context,"最多只能设置5个管理员");
            return;
        }
        // The flag is flipped before notifyDataSetChanged so the redraw shows the new state, and
        // the activity's refreshSelection runs last.
        indexBean.setSel(!indexBean.isSel());
        activity.contactAdapter.notifyDataSetChanged();
        activity.refreshSelection();
    }
}
