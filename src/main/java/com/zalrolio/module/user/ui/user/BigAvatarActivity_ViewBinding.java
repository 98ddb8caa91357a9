/*
 * Butter Knife style binding for BigAvatarActivity. The constructor fills the avatar image view
 * and routes clicks on the close and change-avatar views to the activity's handlers. unbind undoes
 * all of this exactly once.
 */
package com.zalrolio.module.user.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class BigAvatarActivity_ViewBinding implements Unbinder
{
    private BigAvatarActivity target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    private View closeView;
    private View changeAvatarView;

    @UiThread
    public BigAvatarActivity_ViewBinding(final BigAvatarActivity target, View source)
    {
        this.target = target;

        View view;
        // Throws if the layout lacks this view, so a missing id fails at bind time.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
        closeView = view;
        view.setOnClickListener(new CloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_change_avatar, "method 'onChangeAvatarClicked'");
        changeAvatarView = view;
        view.setOnClickListener(new ChangeAvatarClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BigAvatarActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;

        // Detaching the listeners drops their references to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        changeAvatarView.setOnClickListener(null);
        changeAvatarView = null;
    }
}
