/*
 * Presenter for a UserContactModelView that adds no actions; it only returns a new
 * UserContactModel from createModel.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_contact.ui.contact.manage.contract.UserContactApi;
import com.zalrolio.module_contact.ui.contact.manage.contract.UserContactModelContract;
import com.zalrolio.module_contact.ui.contact.manage.contract.UserContactModelView;

public class UserContactModelPresenter extends BasePresenter<UserContactApi, UserContactModelView> implements UserContactModelContract {
    @Override
    protected UserContactModel createModel() {
        return new UserContactModel();
    }
}
