/*
 * Empty interface; implementing it adds no obligations.
 */
package com.zalrolio.module_contact.ui.contact.contract;

public interface HotGroupsPresenter {

}
