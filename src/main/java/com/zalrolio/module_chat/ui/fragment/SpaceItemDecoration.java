/*
 * Item decoration for the ImageSelectFragment image list. It pads every side of each item by
 * halfSpacing, so two neighbours together leave about one spacing between them.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  final ImageSelectFragment owner;

  int spacing;

  int halfSpacing;

  SpaceItemDecoration(ImageSelectFragment owner) {
    this.owner = owner;
    this.spacing = com.yuyh.library.imgsel.utils.b_2.a(owner.imageRecyclerView.getContext(),
        1.0F);
    // Integer division: a spacing of 3 gives 1 per side, so adjacent items end up 2 apart.
    this.halfSpacing = spacing / 2;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    outRect.left = halfSpacing;
    outRect.right = halfSpacing;
    outRect.top = halfSpacing;
    outRect.bottom = halfSpacing;
  }
}
