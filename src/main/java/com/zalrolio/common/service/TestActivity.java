/*
 * Activity that, when created, starts the notify service twice through the implicit action: once
 * with taskName task1 and once with task2.
 */
package com.zalrolio.common.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class TestActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each request gets its own Intent and Bundle, so the two taskName extras do not overwrite
        // each other.
        Intent intent = new Intent("com.zalrolio.module.notify");
        Bundle bundle = new Bundle();
        bundle.putString("taskName","task1");
        intent.putExtras(bundle);
        startService(intent);


        // Sent after the first request; each request carries only its own task name.
        Intent intent1 = new Intent("com.zalrolio.module.notify");
        Bundle bundle1 = new Bundle();
        bundle1.putString("taskName","task2");
        intent1.putExtras(bundle1);
        startService(intent1);


    }
}
