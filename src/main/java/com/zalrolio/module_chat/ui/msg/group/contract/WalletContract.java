/*
 * Empty interface that declares no methods.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

public interface WalletContract {
}
