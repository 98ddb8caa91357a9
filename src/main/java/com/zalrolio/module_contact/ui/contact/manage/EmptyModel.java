/*
 * Implements EmptyApi with no members, giving EmptyPresenter a model to return.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.module_contact.ui.contact.manage.contract.EmptyApi;

public class EmptyModel implements EmptyApi {
}
