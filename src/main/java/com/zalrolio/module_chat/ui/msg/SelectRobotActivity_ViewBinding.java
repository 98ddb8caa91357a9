/*
 * Binds SelectRobotActivity's two lists, bar and send button from the source view into the
 * activity's fields. The send button view is looked up once and serves both as the mBtnSend field
 * and as the target of a click listener. unbind nulls every bound field and detaches the listener,
 * and throws if it is called a second time.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class SelectRobotActivity_ViewBinding implements Unbinder {
    private SelectRobotActivity target;

    private View                btnSendView;

    @UiThread
    public SelectRobotActivity_ViewBinding(SelectRobotActivity target,
            View source) {
        this.target = target;

        View                view;
        target.mILContact = Utils.findRequiredViewAsType(source,
                R.id.il_contact,
                "field 'mILContact'",
                RecyclerView.class);
        target.mFlSelBar = Utils.findRequiredViewAsType(source,
                R.id.fl_sel_bar,
                "field 'mFlSelBar'",
                FrameLayout.class);
        target.mRvSelContact = Utils.findRequiredViewAsType(source,
                R.id.rv_sel_session,
                "field 'mRvSelContact'",
                RecyclerView.class);
        // One lookup covers both uses of the button, and the description names both so a missing
        // view reports the field and the handler.
        view = Utils.findRequiredView(source,
                R.id.btn_send,
                "field 'mBtnSend' and method 'onSendMulClicked'");
        // castView checks that the view found is a Button before it is stored in the field.
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'",
                Button.class);
        // Kept separately because unbind clears target.mBtnSend but still needs the view to remove
        // its click listener.
        btnSendView = view;
        view.setOnClickListener(new SelectRobotSendMulClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRobotActivity target = this.target;
        // Guards against unbinding twice: the first call sets target to null, and any later call
        // throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mILContact = null;
        target.mFlSelBar = null;
        target.mRvSelContact = null;
        target.mBtnSend = null;

        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
