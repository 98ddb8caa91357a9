/*
 * Opens RedpacketDetailActivity for one red-packet row, passing the group id, the packet's rp_id,
 * the description, the row's from id as userId, and isHideShowMenu set to true.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.bean.RedPacketInGroup;

class RedpacketItemClickListener implements View.OnClickListener {
  final ReceivedRedpacketAdapter adapter;

  final RedPacketInGroup.FlowsBean item;

  final long userId;

  RedpacketItemClickListener(ReceivedRedpacketAdapter adapter, RedPacketInGroup.FlowsBean item,
      long userId) {
    this.adapter = adapter;
    this.item = item;
    this.userId = userId;
  }

  @Override
  public void onClick(View view) {
    try {
      // json字符串
      JSONObject jsonObject = JSON.parseObject(adapter.activity.desc);
      adapter.activity.desc = jsonObject.getString("desc");
    } catch (Exception e) {}
    Intent intent = new Intent(adapter.activity,
            RedpacketDetailActivity.class);
    intent.putExtra("groupId", adapter.activity.groupId);
    intent.putExtra("rp_id", item.getRpid());
    intent.putExtra("desc",adapter.activity.desc);
    intent.putExtra("isHideShowMenu",true);
    intent.putExtra("userId",userId);
    adapter.activity.startActivity(intent);
  }
}
