/*
 * Binds SetChatFontActivity's avatar, three sample texts and seek bar into its fields, and
 * attaches click listeners to the back and finish views. Both views are kept so unbind can detach
 * them. After unbind the activity's bound fields are null, and calling unbind again throws.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.module.user.R;

public class SetChatFontActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on the first unbind; a null target marks the bindings as cleared.
   */
  private SetChatFontActivity target;

  private View backView;
  private View finishView;

  @UiThread public SetChatFontActivity_ViewBinding(final SetChatFontActivity target, View source) {
    this.target = target;

    View view;
    target.tbMyUserIcon = Utils.findRequiredViewAsType(source, R.id.tb_my_user_icon, "field 'tbMyUserIcon'", CircleTextImage.class);
    target.mycontent = Utils.findRequiredViewAsType(source, R.id.mycontent, "field 'mycontent'", TextView.class);
    target.leftContent = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'leftContent'", TextView.class);
    target.leftContent1 = Utils.findRequiredViewAsType(source, R.id.left_content1, "field 'leftContent1'", TextView.class);
    // Each lookup throws if the id is missing from source or the view is not the expected type,
    // naming the field in the message.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new ChatFontBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new ChatFontViewClickListener(this,target));
  }

  @Override @CallSuper public void unbind() {
    SetChatFontActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyUserIcon = null;
    target.mycontent = null;
    target.leftContent = null;
    target.leftContent1 = null;
    target.mSeekBar = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into this binding.
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
