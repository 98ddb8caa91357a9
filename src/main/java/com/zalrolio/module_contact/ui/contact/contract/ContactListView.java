package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.module_contact.ui.contact.manage.contract.UserContactModelView;

/**
 * Declares no callbacks beyond those inherited from UserContactModelView.
 */
public interface ContactListView extends UserContactModelView {

}
