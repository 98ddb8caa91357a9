/*
 * Empty serializable base that the data beans extend to become Serializable.
 */
package com.zalrolio.common.base.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
