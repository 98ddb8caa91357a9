/*
 * Binds the red-packet send screen's views onto the activity's fields and attaches click listeners
 * to the send button and the type toggle. The constructor resolves each view by id from the source
 * view and casts it to the field's type. It keeps the two clickable views in its own fields so
 * that unbind can detach their listeners after it has nulled the activity's fields. unbind may run
 * only once, because it clears the target that its guard checks.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class SendRedpacketActivity_ViewBinding implements Unbinder {
  private SendRedpacketActivity target;

  /**
   * Held here rather than read back from the target, because unbind nulls target.btnSend and
   * target.changeTypeTv before it detaches these listeners.
   */
  private View btnSendView;
  private View changeTypeTvView;

  @UiThread
  public SendRedpacketActivity_ViewBinding(final SendRedpacketActivity target, View source) {
    this.target = target;

    target.packetAmountEt = Utils.findRequiredViewAsType(source, R.id.packet_amount_et, "field 'packetAmountEt'", EditText.class);
    target.packetNumEt = Utils.findRequiredViewAsType(source, R.id.packet_num_et, "field 'packetNumEt'", EditText.class);
    target.packetContentEt = Utils.findRequiredViewAsType(source, R.id.packet_content_et, "field 'packetContentEt'", EditText.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    View view;
    // The view is looked up once and then cast, so the same instance fills the field and receives
    // the listener; the description string names both uses and appears in the error if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new SendRedpacketBtnSendListener(this, target));
    target.titleMenu = Utils.findRequiredViewAsType(source, R.id.title_menu_tv, "field 'titleMenu'", TextView.class);
    target.changeTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.change_type_title_tv, "field 'changeTypeTitleTv'", TextView.class);
    // Uses the same two-step lookup as the send button, because this view also serves as both a
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.change_type_tv, "field 'changeTypeTv' and method 'onChangeTypeClicked'");
    target.changeTypeTv = Utils.castView(view, R.id.change_type_tv, "field 'changeTypeTv'", TextView.class);
    changeTypeTvView = view;
    view.setOnClickListener(new SendRedpacketChangeTypeListener(this, target));
    target.groupNumTv = Utils.findRequiredViewAsType(source, R.id.group_num_tv, "field 'groupNumTv'", TextView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedpacketActivity target = this.target;
    // A second unbind fails here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call hits the guard above even if a
    // later step throws.
    this.target = null;

    target.packetAmountEt = null;
    target.packetNumEt = null;
    target.packetContentEt = null;
    target.integralTv = null;
    target.btnSend = null;
    target.titleMenu = null;
    target.changeTypeTitleTv = null;
    target.changeTypeTv = null;
    target.groupNumTv = null;
    target.tipsLayout = null;

    // Removing the listeners stops the views from keeping this binding and the activity reachable
    // after unbind.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    changeTypeTvView.setOnClickListener(null);
    changeTypeTvView = null;
  }
}
