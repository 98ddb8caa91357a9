package com.zalrolio.module_contact.ui.contact.manage.contract;

import com.zalrolio.common.base.mvp.BaseView;

/**
 * View of UserContactModelPresenter, which makes no requests; the contact list and the card picker
 * extend it.
 */
public interface UserContactModelView extends BaseView {
}
