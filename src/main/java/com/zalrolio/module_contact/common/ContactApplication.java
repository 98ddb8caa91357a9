/*
 * Module Application subclass that adds nothing to BaseApplication.
 */
package com.zalrolio.module_contact.common;

import com.zalrolio.common.base.BaseApplication;

public class ContactApplication extends BaseApplication {
}
