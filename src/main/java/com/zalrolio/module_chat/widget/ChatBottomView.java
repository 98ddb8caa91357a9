/*
 * Bottom panel of chat options that inflates its layout into itself and gives the file, location
 * and business-card groups click listeners, each holding this view. The head-icon listener is
 * stored with package visibility, so those listener classes in this package can reach it.
 */
package com.zalrolio.module_chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrolio.module_chat.R;

public class ChatBottomView extends LinearLayout {

  private View rootView;
  HeadIconSelectorView.OnHeadIconClickListener listener;

  private LinearLayout fileGroup;
  private LinearLayout locationGroup;
  private LinearLayout businessCardGroup;

  public ChatBottomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // initViews must run first, because setClickListeners uses the groups it looks up.
    initViews();
    setClickListeners();
  }

  private void setClickListeners() {
    businessCardGroup.setOnClickListener(new ChatBottomOption5ClickListener(this));
    fileGroup.setOnClickListener(new ChatBottomOption3ClickListener(this));
    locationGroup.setOnClickListener(new ChatBottomOption4ClickListener(this));
  }

  public void setOnHeadIconClickListener(HeadIconSelectorView.OnHeadIconClickListener listener) {
    this.listener = listener;
  }

  private void initViews() {
    // With this view passed as root, the layout is attached to it, and the returned rootView is
    // this view itself.
    rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tongbaobottom, this);
    fileGroup = rootView.findViewById(R.id.file_group);
    locationGroup = rootView.findViewById(R.id.location_group);
    businessCardGroup = rootView.findViewById(R.id.business_card_group);
  }
}
