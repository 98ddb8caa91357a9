package com.zalrolio.module_contact.ui.contact.manage.contract;

/**
 * Marker interface with no methods. It declares no presenter calls.
 */
public interface UserContactModelContract {

}
