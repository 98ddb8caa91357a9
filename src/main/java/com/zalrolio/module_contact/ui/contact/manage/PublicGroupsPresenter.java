/*
 * Presenter for the public-groups screen. It lists groups, POSTs a join request and fetches one
 * join request, each through GroupContactModel. Every call is guarded by an attached view and
 * preceded by showLoading, and each callback is bound to this presenter and reports to its
 * HotGroupsView.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_contact.ui.contact.manage.contract.GroupContactApi;
import com.zalrolio.module_contact.ui.contact.contract.HotGroupsView;
import com.zalrolio.module_contact.ui.contact.manage.contract.PublicGroupsContract;

public class PublicGroupsPresenter extends BasePresenter<GroupContactApi, HotGroupsView> implements PublicGroupsContract {
    public void loadPublicGroups() {
        if (isViewAttached()) {
            getView().showLoading();
            // Leads to the fixed GET "discover/public_groups?limit=20".
            getModel().getPhoneContacts(new PublicGroupsCallback(this));
        }
    }

    @Override
    protected GroupContactModel createModel() {
        return new GroupContactModel();
    }

    public void joinGroup(long dataReqId, long dataResId, String dataType) {
        if (isViewAttached()) {
            getView().showLoading();
            // POSTs to "groups/{dataReqId}/join_reqs" with dataResId as invite_id and dataType as
            // message.
            getModel().setDisturb(dataReqId, dataResId, dataType, new ReqGroupCallback(this));

        }
    }

    public void getReqGroupInfo(long dataReqId, long dataResId) {
        if (isViewAttached()) {
            getView().showLoading();
            // GETs "groups/{dataReqId}/join_reqs/{dataResId}".
            getModel().addBlackList(dataReqId, dataResId, new ReqGroupInfoCallback(this));

        }
    }
}
