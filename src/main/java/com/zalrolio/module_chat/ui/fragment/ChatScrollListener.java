/*
 * Scroll listener for the ImageSelectFragment image list. When a downward scroll step is larger
 * than threshold and outside the time window, it calls the owner's listener and, one second later,
 * scrolls the list back to the top through ScrollToTopRunnable.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class ChatScrollListener extends RecyclerView.OnScrollListener {
  final ImageSelectFragment owner;

  ChatScrollListener(ImageSelectFragment owner) {
    this.owner = owner;
  }

  int threshold;

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    boolean isSignificantDelta = Math.abs(dy) > threshold;

    if (isSignificantDelta) {
      if (dy > 0) {
        // reacts at most once per 300 ms of continuous downward scrolling
        if (System.currentTimeMillis() - owner.timeStamp > 300) {
          owner.listener.onChanged();
          new Handler().postDelayed(new ScrollToTopRunnable(this), 1000);
        }
        // Updated on every qualifying downward step, not only when firing, so a steady scroll
        // keeps resetting the window.
        owner.timeStamp = System.currentTimeMillis();
      }
    }
  }
}
