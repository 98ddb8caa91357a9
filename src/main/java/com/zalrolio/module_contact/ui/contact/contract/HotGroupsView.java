/*
 * View callbacks that receive response beans: a public group list, the result of a group request
 * and the request info.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.bean.RespGroupReq;
import com.zalrolio.common.bean.RespReqGroupInfo;

public interface HotGroupsView extends BaseView {

    void getPublicGroupsSuc(RespGroupList resp);

    void onReqGroupSuc(RespGroupReq resp);

    void onGetReqInfoSuc(RespReqGroupInfo resp);

}
