package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.module_contact.ui.contact.manage.contract.PhoneSearchView;

/**
 * The phone-book screen's view. It extends PhoneSearchView because the presenter's view proxy
 * implements only the screen's direct interfaces and its callers cast that proxy to PhoneSearchView.
 */
public interface PhoneContactView extends PhoneSearchView {
}
