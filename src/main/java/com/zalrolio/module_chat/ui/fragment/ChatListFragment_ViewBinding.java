/*
 * Butter Knife binding for ChatListFragment: the constructor fills the fragment's four view fields
 * from the inflated layout and routes search bar clicks to onSearchClicked, and unbind clears them
 * again.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  private View searchView;

  @UiThread
  public ChatListFragment_ViewBinding(final ChatListFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", FrameLayout.class);
    // Required lookups throw if the id is missing from the layout. The search view is kept in
    // searchView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onSearchClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    searchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  /**
   * Runs only once: a second call finds target null and throws. Nulling the fields leaves the
   * fragment holding no references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mLayoutEmpty = null;
    target.mFlSearch = null;
    target.mTvEmpty = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
