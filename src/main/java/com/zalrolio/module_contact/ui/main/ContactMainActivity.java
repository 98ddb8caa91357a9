/*
 * An ActionBarActivity subclass that reports layout id 0, creates a null presenter and does
 * nothing when its views are initialised.
 */
package com.zalrolio.module_contact.ui.main;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;

public class ContactMainActivity extends ActionBarActivity{
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }
}
