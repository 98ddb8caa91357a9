/*
 * UI-thread step for SendTextTask2 when a send is refused: empties the input box, then calls
 * onMessagesReady.
 */
package com.zalrolio.module_chat.ui;

class ClearInputTask implements Runnable {
    final SendTextTask2 parent;

    ClearInputTask(SendTextTask2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.mEditTextContent.setText("");
        this.parent.activity.onMessagesReady();
    }
}
