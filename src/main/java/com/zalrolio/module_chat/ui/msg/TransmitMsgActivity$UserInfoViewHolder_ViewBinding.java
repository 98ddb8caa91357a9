/*
 * Connects a TransmitMsgActivity.UserInfoViewHolder to a view tree. The constructor finds six
 * required views by id in source and assigns them to the holder's fields. unbind clears those
 * fields and the target, so it can run only once.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class TransmitMsgActivity$UserInfoViewHolder_ViewBinding implements Unbinder {
  private TransmitMsgActivity.UserInfoViewHolder target;

  /**
   * Runs on the UI thread; any id missing from source makes the lookup throw, so the passed view
   * must contain all six.
   */
  @UiThread
  public TransmitMsgActivity$UserInfoViewHolder_ViewBinding(
      TransmitMsgActivity.UserInfoViewHolder target, View source) {
    this.target = target;

    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_chat_msg, "field 'etRemark'", EditText.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mRvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'mRvHead'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmitMsgActivity.UserInfoViewHolder target = this.target;
    // A repeated call fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.ivHead = null;
    target.tvContent = null;
    target.etRemark = null;
    target.mLlHead = null;
    target.mRvHead = null;
  }
}
