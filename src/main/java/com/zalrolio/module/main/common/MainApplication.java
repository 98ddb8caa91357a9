/*
 * Subclass of BaseApplication that adds no behavior of its own.
 */
package com.zalrolio.module.main.common;

import com.zalrolio.common.base.BaseApplication;

public class MainApplication extends BaseApplication {
}
