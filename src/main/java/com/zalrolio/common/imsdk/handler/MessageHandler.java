/*
 * Shared contract for the handlers here: one call per raw frame string.
 */
package com.zalrolio.common.imsdk.handler;

public interface MessageHandler {
    void handle(String message);
}
