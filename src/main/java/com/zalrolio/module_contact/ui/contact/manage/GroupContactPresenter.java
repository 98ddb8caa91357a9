/*
 * Presenter for contact and group management screens. Each public method runs only while a
 * ContactInfoView is attached, shows loading, then calls one ContactGroupApi method with a
 * callback bound to this presenter. The request sent is decided by the model call in each body.
 * Callbacks such as DelGroupMemberCallback report back through getView() and dismiss loading in
 * onFinish, pairing each action with one showLoading.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_contact.ui.contact.contract.ContactGroupApi;
import com.zalrolio.module_contact.ui.contact.contract.ContactInfoView;
import com.zalrolio.module_contact.ui.contact.manage.contract.GroupContactContract;
import java.util.List;

public class GroupContactPresenter extends BasePresenter<ContactGroupApi, ContactInfoView> implements GroupContactContract {
    public void loadGroupInfo(long id) {
        // With no view attached, nothing is sent and no loading is shown, so a call after detach
        // is dropped.
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getUserDetail(id, new ContactDeleteCallback(this));
        }
    }

    public void removeBlackList(long id) {
        if (isViewAttached()) {
            getView().showLoading();
            // The response to getGroupMembers is answered with removeBlackListSuccess through
            // RemoveBlackListCallback.
            getModel().getGroupMembers(id, new RemoveBlackListCallback(this));

        }
    }

    @Override
    protected ContactGroupApiImpl createModel() {
        return new ContactGroupApiImpl();
    }

    public void deleteGroupMembers(Long id, List<Long> ids) {
        if (isViewAttached()) {
            getView().showLoading();
            // The whole list of member ids goes to setBlackList; DelGroupMemberCallback turns a
            // 200 with a body into delGroupMemberSuc.
            getModel().setBlackList(id, ids, new DelGroupMemberCallback(this));

        }
    }

    public void getGroupMemberSet(long contactId, long memberId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().deleteContact(contactId, memberId, new GetGroupMemberSetCallback(this));

        }
    }

    public void setAdmin(long contactId, long memberId, String type) {
        if (isViewAttached()) {
            getView().showLoading();
            // SetAdminCallback stores type as its memberId and echoes it to onSetAdminSuc, so the
            // view gets back the string it sent.
            getModel().setFriendRemark(contactId, memberId, type, new SetAdminCallback(this,type));

        }
    }

    public void setGroupMemberSet(long contactId, long memberId, String type, long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            // type and groupId travel in GroupMemberSetCallback and come back through
            // onGroupMemberSetSuc(type, groupId) on success.
            getModel().setContactRemarkWithTag(contactId, memberId, type, groupId, new GroupMemberSetCallback(this,type,groupId));

        }
    }

    public void addBlackList(long id) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getContactInfo(id, new AddBlackListCallback(this));

        }
    }

    public void setContactInfo(long contactId, String remark, String content) {
        if (isViewAttached()) {
            getView().showLoading();
            // SetContactInfoCallback keeps remark and content as its name and remark, so
            // setContactInfoSuc receives (remark, content) in that order.
            getModel().setContactInfo(contactId, remark, content, new SetContactInfoCallback(this, remark, content));

        }
    }

    public void setDisturb(long disturbId, int type) {
        if (isViewAttached()) {
            getView().showLoading();
            // type is echoed to setDisturbSuccess; SetDisturbCallback's onFailed has an empty
            // body, so a transport failure gives the view no error.
            getModel().setPrivacy(disturbId, type, new SetDisturbCallback(this,type));

        }
    }

    public void quitGroup(long userId, long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().removeFromBlackList(userId, groupId, new ContactInfoCallback(this));

        }
    }
}
