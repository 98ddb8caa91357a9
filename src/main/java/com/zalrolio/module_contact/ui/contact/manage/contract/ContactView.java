package com.zalrolio.module_contact.ui.contact.manage.contract;

/**
 * The contact detail screen's view. It extends UserContactView because the presenter's view proxy
 * implements only the screen's direct interfaces and its callers cast that proxy to UserContactView.
 */
public interface ContactView extends UserContactView {
}
