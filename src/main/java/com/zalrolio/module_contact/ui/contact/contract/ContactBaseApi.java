/*
 * Empty interface with no methods and no parent type, so it adds no contract.
 */
package com.zalrolio.module_contact.ui.contact.contract;

public interface ContactBaseApi {

}
