/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.zalrolio.common.bean;

public class RespNull {
}
