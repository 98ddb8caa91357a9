/*
 * Implementation of c_2 for ImageSelectFragment: a starts PreviewActivity for result with the
 * position and request code 4371, and b returns what owner.toggleImageSelection returns.
 */
package com.zalrolio.module_chat.ui.fragment;

import com.zalrolio.module_chat.ui.msg.PreviewActivity;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.c_2;

class PreviewImageCallback implements c_2 {
  final ImageSelectFragment owner;

  PreviewImageCallback(ImageSelectFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(int position, Image item) {
    PreviewActivity.startForResult(owner.getActivity(), position, 4371);
  }

  @Override
  public int b(int position, Image item) {
    return owner.toggleImageSelection(position, item);
  }
}
