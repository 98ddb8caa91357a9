/*
 * Wires AboutUsActivity to its inflated layout. The constructor assigns four view fields on the
 * activity and gives each of seven clickable views a listener that calls back into the activity.
 * unbind reverses all of it and may run only once per binding. Each view that gets a listener is
 * kept in a field here so unbind can detach that listener later.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class AboutUsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private AboutUsActivity activity;
    /**
     * Kept only so unbind can remove the listeners it set.
     */
    private View sqlTestView;
    private View resTestView;
    private View updateView;
    private View agreementView;
    private View privacyView;
    private View aboutView;
    private View backView;

    /**
     * Each lookup throws if the id is missing from the layout, and the quoted text names the field
     * or method in that message. The listeners receive both this binding and the activity.
     */
    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity activity, View source) {
        this.activity = activity;
        activity.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        // One lookup serves both the mRlSqlTest field and the onTestClicked listener, so the view
        // is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.rl_sql_test, "field 'mRlSqlTest' and method 'onTestClicked'");
        activity.mRlSqlTest = Utils.castView(view, R.id.rl_sql_test, "field 'mRlSqlTest'", RelativeLayout.class);
        this.sqlTestView = view;
        view.setOnClickListener(new AboutUsTestClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.rl_res_test, "field 'mRlResTest' and method 'onResTestClicked'");
        activity.mRlResTest = Utils.castView(view, R.id.rl_res_test, "field 'mRlResTest'", RelativeLayout.class);
        this.resTestView = view;
        view.setOnClickListener(new AboutUsResTestClickListener(this, activity));
        activity.mTvSqlTest = Utils.findRequiredViewAsType(source, R.id.tv_sql_test, "field 'mTvSqlTest'", TextView.class);
        // The update, agreement, privacy, about and back views have listeners but no field on the
        // activity, so only this binding holds them.
        this.updateView = Utils.findRequiredView(source, R.id.update_rl, "method 'onUpdateClicked'");
        this.updateView.setOnClickListener(new AboutUsUpdateClickListener(this, activity));
        this.agreementView = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'onAgreementClicked'");
        this.agreementView.setOnClickListener(new AboutUsAgreementClickListener(this, activity));
        this.privacyView = Utils.findRequiredView(source, R.id.privacy_protocol_tv, "method 'onViewClicked'");
        this.privacyView.setOnClickListener(new AboutUsViewClickListener(this, activity));
        this.aboutView = Utils.findRequiredView(source, R.id.about_rl, "method 'onAboutClicked'");
        this.aboutView.setOnClickListener(new AboutUsAboutClickListener(this, activity));
        this.backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        this.backView.setOnClickListener(new AboutUsBackClickListener(this, activity));
    }

    /**
     * Clears the activity's view fields and detaches every listener, so the views no longer
     * reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.activity;
        // A second unbind finds activity already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other fields, which marks this binding as spent.
        this.activity = null;
        target.versionTv = null;
        target.mRlSqlTest = null;
        target.mRlResTest = null;
        target.mTvSqlTest = null;
        this.sqlTestView.setOnClickListener(null);
        this.sqlTestView = null;
        this.resTestView.setOnClickListener(null);
        this.resTestView = null;
        this.updateView.setOnClickListener(null);
        this.updateView = null;
        this.agreementView.setOnClickListener(null);
        this.agreementView = null;
        this.privacyView.setOnClickListener(null);
        this.privacyView = null;
        this.aboutView.setOnClickListener(null);
        this.aboutView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }

}
