/*
 * Runtime-retained annotation for methods. Its monitorFilter lists the network states a marked
 * method is meant for and lists all three by default.
 */
package com.zalrolio.common.net.networkmonitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NetWorkMonitor {

    /**
     * 过滤器
     */
   NetWorkState[] monitorFilter() default {NetWorkState.GPRS,NetWorkState.WIFI,NetWorkState.NONE};


}
