/*
 * View callbacks for a user detail screen: the loaded RespUserDetail and the disturb status after
 * it has been set.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RespUserDetail;

public interface UserDetailView extends BaseView {

    /**
     * 返回结果
     *
     * @param message 返回数据
     */
    void getUserSuc(RespUserDetail message);

    void setDisturbSuccess(int disturbStatus);
}
