/*
 * Presenter with no actions of its own for a MyGroupsView; it only overrides createModel to return
 * a new EmptyModel.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_contact.ui.contact.manage.contract.EmptyApi;
import com.zalrolio.module_contact.ui.contact.manage.contract.EmptyContract;
import com.zalrolio.module_contact.ui.contact.contract.MyGroupsView;

public class EmptyPresenter extends BasePresenter<EmptyApi, MyGroupsView> implements EmptyContract {
    /**
     * The narrower return type EmptyModel is allowed because it implements EmptyApi.
     */
    @Override
    protected EmptyModel createModel() {
        return new EmptyModel();
    }
}
