/*
 * Implements UserContactApi without any members and is the model for UserContactModelPresenter.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.module_contact.ui.contact.manage.contract.UserContactApi;

public class UserContactModel implements UserContactApi {
}
