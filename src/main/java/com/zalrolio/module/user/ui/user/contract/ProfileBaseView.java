/*
 * An empty interface: it declares no methods, so implementers take on no obligations.
 */
package com.zalrolio.module.user.ui.user.contract;

public interface ProfileBaseView {
}
