/*
 * Click listener that passes a click on the detail screen's back control to the activity's
 * onBackClicked with the clicked view.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailBackListener extends DebouncingOnClickListener
    {
        final UserDetailActivity_ViewBinding binding;
        final UserDetailActivity activity;

        UserDetailBackListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity)
        {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view)
        {
            activity.onBackClicked(view);
        }
    }
