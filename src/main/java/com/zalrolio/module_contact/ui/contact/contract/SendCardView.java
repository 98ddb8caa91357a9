package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.module_contact.ui.contact.manage.contract.UserContactModelView;

/**
 * The contact-card picker's view, on UserContactModelPresenter.
 */
public interface SendCardView extends UserContactModelView {
}
