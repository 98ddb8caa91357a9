/*
 * Handles taps on header items of the indexable contact list: an item without a user id opens the
 * user detail route with no parameters, and one with a user id opens that user's detail within the
 * activity's group.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.utils.helper.GroupMemberHelper;

import app.util.Navigator;

/**
 * 选择联系人的项目点击监听器
 */
class SelectContactItemClickListener implements me.yokeyword.indexablerv.IndexableHeaderAdapter.OnItemHeaderClickListener<IndexBean> {

    final SelectContactActivity activity;

    SelectContactItemClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int adapterPosition, IndexBean indexBean) {
        if (indexBean.getUserId()==null){
            Navigator.navigate("/user/UserDetailActivity");
        }else {
            GroupMemberHelper.openUserDetail(activity.groupId,indexBean.getUserId(),activity.context);
        }
    }
}
