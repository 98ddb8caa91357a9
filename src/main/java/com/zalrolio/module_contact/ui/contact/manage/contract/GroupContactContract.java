/*
 * Contract interface with no members; implementers gain no methods.
 */
package com.zalrolio.module_contact.ui.contact.manage.contract;

public interface GroupContactContract {

}
