/*
 * Application class for the user module; it adds nothing to BaseApplication.
 */
package com.zalrolio.module.user.common;

import com.zalrolio.common.base.BaseApplication;

public class UserApplication extends BaseApplication{

}
