/*
 * Starts a contact-add request by showing loading and calling the model with a ContactAddCallback,
 * which later reports success or error and dismisses loading.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_contact.ui.contact.contract.ContactAddApi;
import com.zalrolio.module_contact.ui.contact.contract.ContactAddPresenter;
import com.zalrolio.module_contact.ui.contact.contract.ContactAddView;

/*
 * Describe: add contacts
 */
public class ContactAddPresenterImpl extends BasePresenter<ContactAddApi, ContactAddView> implements ContactAddPresenter {

    @Override
    protected ContactAddApiImpl createModel() {
        return new ContactAddApiImpl();
    }

    public void addContact(long addFrom, String message,String addBy, long addTo) {
        // With no view attached, the method returns before loading is shown, so no request is sent
        // and no callback is made.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().requestJoinGroup(addFrom,message,addBy, new ContactAddCallback(this, addTo));
    }
}
