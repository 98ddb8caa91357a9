/*
 * Posted by ChatScrollListener one second after a qualifying scroll; it scrolls the owner's image
 * list to position 0.
 */
package com.zalrolio.module_chat.ui.fragment;

class ScrollToTopRunnable implements Runnable {
  final ChatScrollListener listener;

  ScrollToTopRunnable(ChatScrollListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.owner.imageRecyclerView.scrollToPosition(0);
  }
}
