/*
 * Drives the group info screen. Each public method checks that a view is attached, shows loading,
 * then passes the request to the model from createModel together with a new callback. That
 * callback holds this presenter and, for some calls, the arguments it must hand back to the view.
 * If no view is attached, the call returns without sending anything. Reporting results back to the
 * view is left to the callbacks.
 */
package com.zalrolio.module_chat.ui.msg.group;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupInfoContract;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupInfoDataSource;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupInfoView;

import java.io.File;

public class GroupInfoPresenter extends BasePresenter<GroupInfoDataSource, GroupInfoView>
        implements GroupInfoContract {

    @Override
    protected GroupRepositoryImpl createModel() {
        return new GroupRepositoryImpl();
    }

    public void loadGroup(long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getGroup(groupId, new GetGroupCallback(this));
        }
    }

    public void loadGroupRoles(long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getGroupRoles(groupId, new GetGroupRoleCallback(this));
        }
    }


    public void quitGroup(long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().quitGroup(groupId, new DismissGroupCallback(this));
        }
    }

    public void updateGroupInfo(ReqUpdateGroup req, final String type) {
        if (isViewAttached()) {
            getView().showLoading();
            // The same req object goes to both the model and the callback, so the callback can
            // return that request to the view without rebuilding it from the response.
            getModel().updateGroupInfo(req, type, new UpdateGroupCallback(this, req));
        }
    }

    public void setGroupNickName(long groupId, final String nickName) {
        if (isViewAttached()) {
            getView().showLoading();
            // The nickname is also given to the callback, so the value that was set can be
            // reported from the callback without reading it from the response.
            getModel().setGroupNickName(groupId, nickName, new SetGroupNoticeCallback(this, nickName));
        }
    }

    public void dissolveGroup(long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().dissolveGroup(groupId, new QuitGroupCallback(this));
        }
    }

    public void setGroupRedPackets(long groupId, final String status) {
        if (isViewAttached()) {
            getView().showLoading();
            // The status string is kept in the callback for the same reason: the requested value
            // is known there when the reply arrives.
            getModel().setGroupRedPackets(groupId, status, new SetGroupNickNameCallback(this, status));
        }
    }

    public void uploadGroupFile(File mFile) {
        if (isViewAttached()) {
            getView().showLoading();
            // The upload callback gets only the presenter. GroupInfoDataSource declares this
            // parameter as an RxStringCallback rather than a JsonCallback.
            getModel().uploadGroupFile(mFile, new UploadFileCallback(this));
        }
    }

    public void setSessionSetting(long groupId, final String label, final long value) {
        if (isViewAttached()) {
            getView().showLoading();
            // The label and value travel with the callback, matching
            // GroupInfoView.sessionSettingSuc(label, value), which receives both back.
            getModel().setSessionSetting(groupId, label, value, new SessionSettingCallback(this, label, value));
        }
    }

    public void loadGroupNotice(long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getGroupNotice(groupId, new GetNoticeCallback(this));
        }
    }
}
