/*
 * Updates a contact remark: it shows loading and forwards the user id, other id and remark to the
 * GroupRoleDataSource model's setGroupRole, with a callback that holds the remark and user id.
 */
package com.zalrolio.module_chat.ui.msg.group;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.AdminView;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupRoleDataSource;
import com.zalrolio.module_chat.ui.msg.group.contract.WalletContract;

public class ContactPresenter extends BasePresenter<GroupRoleDataSource, AdminView> implements WalletContract {

    @Override
    protected GroupRoleRemoteSource createModel() {
        return new GroupRoleRemoteSource();
    }

    public void updateContactRemark(long userId, long otherId, String remark) {
        // No request is sent without an attached view.
        if (isViewAttached()) {
            getView().showLoading();
            getModel().setGroupRole(userId, otherId, remark, new AdminSetCallback(this, remark, userId));
        }
    }
}
