/*
 * Drives group operations for a GroupContactView. Each public method checks that a view is
 * attached, shows loading, and calls the GroupApiImpl model with a callback of its own. That
 * callback carries what the view needs afterwards, such as the ReqUpdateGroup, the admin ids or
 * the new owner id. It then reports success or error and dismisses loading.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.module_contact.ui.contact.contract.GroupApi;
import com.zalrolio.module_contact.ui.contact.contract.GroupContactView;
import com.zalrolio.module_contact.ui.contact.contract.GroupPresenter;

import java.util.List;

/*
 * Describe: group operation
 */
public class GroupPresenterImpl extends BasePresenter<GroupApi, GroupContactView> implements GroupPresenter {

    @Override
    protected GroupApiImpl createModel() {
        return new GroupApiImpl();
    }

    public void createGroup(String type, List<Long> usersId) {
        // Without an attached view, the method returns before any loading indicator is shown or
        // any request is sent; every public method here keeps the same guard.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The type argument is sent as the group's name field, not as group_type, which
        // GroupApiImpl fixes at "chat".
        getModel().addGroupMembersByAccount(type,usersId, new GroupCreateCallback(this));
    }

    /**
     * Goes through the model's addGroupMembers, which posts the ids to
     * groups/{groupId}/members; the callback reports addGroupMemberSuc.
     */
    public void addGroupMembers(Long groupId, List<Long> usersId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().addGroupMembers(groupId,usersId, new GroupAddMembersCallback(this));
    }

    /**
     * Goes through the model's removeGroupMembers, which sends a DELETE with the ids; the callback
     * reports delGroupMemberSuc.
     */
    public void removeGroupMembers(Long groupId, List<Long> usersId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().removeGroupMembers(groupId,usersId, new GroupRemoveMembersCallback(this));
    }

    public void updateGroup(ReqUpdateGroup group,String groupId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().updateGroup(group,groupId, new GroupUpdateCallback(this, group));
    }

    public void setAdmins(List<Long> imids, long groupId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The same list object is posted and also handed to the callback, which passes it to
        // setAdminSuc on success.
        getModel().setGroupAdmins(imids,groupId, new GroupSetAdminsCallback(this, imids));
    }

    public void transferOwner(long creator, long groupId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().setGroupOwner(creator,groupId, new GroupSetOwnerCallback(this, creator));
    }


}
