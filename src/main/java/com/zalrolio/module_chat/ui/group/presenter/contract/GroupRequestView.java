/*
 * Success callbacks for the join flow, one per GroupRequestPresenter call. The loading and error
 * methods the callbacks use are not declared here, so they come from BaseView.
 */
package com.zalrolio.module_chat.ui.group.presenter.contract;

import com.zalrolio.common.bean.RespGroup;
import com.zalrolio.common.bean.RespGroupReq;
import com.zalrolio.common.bean.RespReqGroupInfo;
import com.zalrolio.common.base.mvp.BaseView;

public interface GroupRequestView extends BaseView {

    void onReqGroupSuc(RespGroupReq respGroupReq);

    void getGroupInfoSuc(RespGroup respGroup);

    void onGetReqInfoSuc(RespReqGroupInfo respGroupReqs);
}
