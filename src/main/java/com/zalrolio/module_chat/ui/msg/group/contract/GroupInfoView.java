/*
 * Screen callbacks for group info results: the loaded group, its roles and its notice. It also
 * receives confirmations for info updates, uploads, nickname and notice changes, leaving, and
 * session settings, some of which echo the label or value that was set.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.common.bean.RespGroup;
import com.zalrolio.common.bean.RespGroupRole;
import com.zalrolio.common.bean.RespNotice;

public interface GroupInfoView extends BaseView {

    /**
     * 返回结果
     *
     * @param message 群信息
     */
    void getGroupSuc(RespGroup message);

    void updateGroupInfoSuc(ReqUpdateGroup type);

    void onUploadFileSuc(String url);

    void onSetNoticeSuc(String label);

    void onSetGroupNickName(String label);

    void onQuitGroupSuc();

    void getGroupRoleSuc(RespGroupRole message);


    void sessionSettingSuc(String label, long value);

    void onGetNoticeSuc(RespNotice message);
}
