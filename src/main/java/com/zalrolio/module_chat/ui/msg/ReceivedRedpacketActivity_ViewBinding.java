/*
 * Connects ReceivedRedpacketActivity's six view fields to views in an inflated layout and
 * disconnects them again. The constructor looks up each view by id inside the source view and
 * casts it to the field's type. unbind nulls the same fields and the stored target, so it can run
 * only once.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.module_chat.R;

public class ReceivedRedpacketActivity_ViewBinding implements Unbinder {
  private ReceivedRedpacketActivity target;

  /**
   * Each lookup is required. ButterKnife's Utils throws when an id is missing or its view has
   * another type, and names the field in the message.
   */
  @UiThread
  public ReceivedRedpacketActivity_ViewBinding(ReceivedRedpacketActivity target, View source) {
    this.target = target;

    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleTextImage.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.packetAmountTv = Utils.findRequiredViewAsType(source, R.id.packet_amount_tv, "field 'packetAmountTv'", TextView.class);
    target.receiveTotalNum = Utils.findRequiredViewAsType(source, R.id.receive_total_num, "field 'receiveTotalNum'", TextView.class);
    target.receiveLuckNum = Utils.findRequiredViewAsType(source, R.id.receive_luck_num, "field 'receiveLuckNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedRedpacketActivity target = this.target;
    // A second call finds target already null and fails at once instead of clearing a released
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;
    target.avatarIv = null;
    target.nickNameTv = null;
    target.packetAmountTv = null;
    target.receiveTotalNum = null;
    target.receiveLuckNum = null;
  }
}
