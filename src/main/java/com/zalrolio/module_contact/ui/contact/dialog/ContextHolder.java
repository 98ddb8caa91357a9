/*
 * Keeps a Context reference in a private field that nothing here reads back.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.content.Context;

public class ContextHolder {

    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
