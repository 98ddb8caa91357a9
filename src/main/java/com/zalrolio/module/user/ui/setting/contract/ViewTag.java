/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package com.zalrolio.module.user.ui.setting.contract;

public interface ViewTag {
}
