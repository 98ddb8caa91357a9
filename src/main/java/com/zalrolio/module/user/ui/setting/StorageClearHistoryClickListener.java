/*
 * Forwards a debounced tap to StorageSpaceActivity.onClearHostoryClicked, while the ButterKnife
 * base class drops taps that repeat too quickly.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StorageClearHistoryClickListener extends DebouncingOnClickListener {
  final StorageSpaceActivity_ViewBinding binding;
  final StorageSpaceActivity activity;
  StorageClearHistoryClickListener(StorageSpaceActivity_ViewBinding binding, StorageSpaceActivity activity) { this.binding = binding; this.activity = activity;}
  @Override public void doClick(View view) {  activity.onClearHostoryClicked();  }
}
