/*
 * Presenter for a user's contact page. Each method checks for an attached view, usually shows
 * loading, and calls one ContactModel method with a callback bound to this presenter. The
 * callbacks pass results or errors to the UserContactView, and whether loading is shown must match
 * whether the callback dismisses it.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_contact.ui.contact.manage.contract.ContactApi;
import com.zalrolio.module_contact.ui.contact.manage.contract.UserContactContract;
import com.zalrolio.module_contact.ui.contact.manage.contract.UserContactView;

public class UserContactPresenter extends BasePresenter<ContactApi, UserContactView> implements UserContactContract {
    @Override
    protected ContactModel createModel() {
        return new ContactModel();
    }


    public void getUser(long dataId) {
        if (isViewAttached()) {
            getView().showLoading();
            // Sends GET "users/{imUserId}/contacts/{dataId}", which UserDetailCallback answers.
            getModel().deleteGroup(dataId, new UserDetailCallback(this));

        }
    }

    public void getPrivacySettings(long dataId, int dataType) {
        if (isViewAttached()) {
            // dataType 1 skips the indicator, and PrivacyCallback skips dismissLoading for the
            // same value; dataType 2 shows the indicator and later hides it.
            if (dataType != 1) {
                getView().showLoading();
            }
            getModel().quitGroup(dataId, new PrivacyCallback(this, dataType));

        }
    }

    public void createContact(long contactId, long addFrom, String message, String addBy, boolean added) {
        if (isViewAttached()) {
            getView().showLoading();
            // added is not sent to the server; it only travels in the callback to
            // createContactSuc.
            getModel().updateGroupInfo(contactId, addFrom, message, addBy, new CreateContactCallback(this, added));

        }
    }

    public void getGroupMember(long groupId, long dataId) {
        if (isViewAttached()) {
            // No showLoading here, which matches GroupMemberCallback's empty onFinish.
            getModel().addMember(groupId, dataId, new GroupMemberCallback(this));

        }
    }
}
