/*
 * Empty interface implemented by RedPacketPresenter; it declares no methods.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

public interface RedPacketContract {
}
