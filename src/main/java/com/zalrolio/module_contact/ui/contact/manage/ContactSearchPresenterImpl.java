/*
 * Runs the two user searches for the search view. Each method shows loading and calls
 * ContactSearchApiImpl with its own callback: PhoneSearchCallback2 for the phone lookup and
 * AccountSearchCallback for the account lookup. Each callback then reports the result and
 * dismisses loading.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_contact.ui.contact.contract.ContactSearchApi;
import com.zalrolio.module_contact.ui.contact.contract.ContactSearchPresenter;
import com.zalrolio.module_contact.ui.contact.contract.ContactSearchView;

/**
 * describe: contact search
 */

public class ContactSearchPresenterImpl extends BasePresenter<ContactSearchApi, ContactSearchView>  implements ContactSearchPresenter {

    public void searchByPhone(String phoneNum) {
        // Without an attached view, the method returns at once, before loading is shown or a
        // request is sent.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().addFriendByAccount(phoneNum,new PhoneSearchCallback2(this));
    }

    @Override
    protected ContactSearchApiImpl createModel() {
        return new ContactSearchApiImpl();
    }

    public void searchByAccount(String account) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        getModel().searchFriend(account,new AccountSearchCallback(this));
    }
}
