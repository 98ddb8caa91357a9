/*
 * View callbacks for red packets: a created packet, which SetRedPacketCallback sends as its new id
 * and text; a user's wallet data in a group; and one packet's details.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RedPacketInGroup;
import com.zalrolio.common.bean.RedPacketInfo;

public interface RedPacketView extends BaseView {

    void onSetRedPacketsSuc(long groupId, String status);

    void onQueryGroupRedPacketSuc(RedPacketInGroup message);

    void onQueryRedPacketSuc(RedPacketInfo message);
}
