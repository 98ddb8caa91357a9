/*
 * Connects RedpacketDetailActivity's nine view fields to views in an inflated layout and clears
 * them again. The constructor finds each view by id inside the source view and casts it to the
 * field's declared type. unbind nulls every one of those fields and the stored target.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.module_chat.R;

public class RedpacketDetailActivity_ViewBinding implements Unbinder {
  private RedpacketDetailActivity target;

  @UiThread
  public RedpacketDetailActivity_ViewBinding(RedpacketDetailActivity target, View source) {
    this.target = target;

    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleTextImage.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.packetDesc = Utils.findRequiredViewAsType(source, R.id.packet_desc, "field 'packetDesc'", TextView.class);
    target.packetNumTv = Utils.findRequiredViewAsType(source, R.id.packet_num_tv, "field 'packetNumTv'", TextView.class);
    target.pingTv = Utils.findRequiredViewAsType(source, R.id.ping_iv, "field 'pingTv'", ImageView.class);
    target.youAmountTv = Utils.findRequiredViewAsType(source, R.id.your_amount_tv, "field 'youAmountTv'", TextView.class);
    target.youAmountDescTv = Utils.findRequiredViewAsType(source, R.id.your_amount_desc_tv, "field 'youAmountDescTv'", TextView.class);
    target.youAmountLayout = Utils.findRequiredViewAsType(source, R.id.your_amount_layout, "field 'youAmountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedpacketDetailActivity target = this.target;
    // The target is cleared first, so unbind works once and a second call throws
    // IllegalStateException. After it, activity code that touches these fields gets null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;
    target.avatarIv = null;
    target.nickNameTv = null;
    target.packetDesc = null;
    target.packetNumTv = null;
    target.pingTv = null;
    target.youAmountTv = null;
    target.youAmountDescTv = null;
    target.youAmountLayout = null;
  }
}
