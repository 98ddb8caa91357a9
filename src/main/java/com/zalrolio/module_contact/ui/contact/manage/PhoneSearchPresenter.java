/*
 * Presenter for phone search. searchByPhone shows loading and sends the number through
 * PhoneSearchModel, and PhoneSearchCallback later hands the result or error to the view.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_contact.ui.contact.manage.contract.PhoneSearchApi;
import com.zalrolio.module_contact.ui.contact.manage.contract.PhoneSearchContract;
import com.zalrolio.module_contact.ui.contact.manage.contract.PhoneSearchView;

public class PhoneSearchPresenter extends BasePresenter<PhoneSearchApi, PhoneSearchView> implements PhoneSearchContract {
    @Override
    protected PhoneSearchModel createModel() {
        return new PhoneSearchModel();
    }

    public void searchByPhone(String phone) {
        // Skipped when no view is attached, so neither the request nor the loading starts.
        if (isViewAttached()){
            getView().showLoading();
            // The same phone string goes both into the request and into the callback, so the view
            // gets back exactly what was searched.
            getModel().setContactSetting(phone,new PhoneSearchCallback(this,phone));

        }
    }
}
