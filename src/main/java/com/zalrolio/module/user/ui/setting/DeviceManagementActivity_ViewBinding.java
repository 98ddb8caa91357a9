/*
 * Wires DeviceManagementActivity's views: it fills the mRvResult and editMenu fields from the root
 * view and attaches debounced listeners that call onEditViewClicked and onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it works only once; a second call throws
 * IllegalStateException.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class DeviceManagementActivity_ViewBinding implements Unbinder {
  private DeviceManagementActivity activity;

  private View editMenuView;

  private View backView;

  @UiThread
  public DeviceManagementActivity_ViewBinding(DeviceManagementActivity activity, View viewSource) {
    this.activity = activity;
    activity.mRvResult = Utils.findRequiredViewAsType(viewSource, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    // findRequiredView throws with this description if the id is missing; the same edit_menu view
    // is both the editMenu field and the click source.
    View view = Utils.findRequiredView(viewSource, R.id.edit_menu, "field 'editMenu' and method 'onEditViewClicked'");
    activity.editMenu = Utils.castView(view, R.id.edit_menu, "field 'editMenu'", TextView.class);
    editMenuView = view;
    view.setOnClickListener(new EditViewClickListener(this, activity));
    view = Utils.findRequiredView(viewSource, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new FinishClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManagementActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first means any later unbind call fails at the null check above.
    this.activity = null;

    activity.mRvResult = null;
    activity.editMenu = null;

    editMenuView.setOnClickListener(null);
    editMenuView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
