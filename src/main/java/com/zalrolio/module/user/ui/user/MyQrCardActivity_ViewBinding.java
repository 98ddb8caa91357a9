/*
 * Binding for MyQrCardActivity that looks up its card and head image views when constructed and
 * clears them on unbind. No click listeners are involved. Each lookup throws if its view is absent
 * from the layout.
 */
package com.zalrolio.module.user.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class MyQrCardActivity_ViewBinding implements Unbinder
{
    private MyQrCardActivity target;

    @UiThread
    public MyQrCardActivity_ViewBinding(MyQrCardActivity target, View source)
    {
        this.target = target;

        target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MyQrCardActivity target = this.target;
        // Guards against unbinding twice: target becomes null after the first call, so a repeat
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCard = null;
        target.mIvHead = null;
    }
}
