/*
 * Presents a group's settings: reading them, updating one key and toggling the VIP flag. Each call
 * shows loading, calls the GroupRedPacketDataSource model, and passes a callback that keeps the
 * values sent, so on success the view receives exactly those values.
 */
package com.zalrolio.module_chat.ui.msg.group;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.BusinessModel;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupRedPacketDataSource;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupSettingView;

public class GroupSettingPresenter extends BasePresenter<GroupRedPacketDataSource, GroupSettingView> implements BusinessModel {

    @Override
    protected GroupSettingRepositoryImpl createModel() {
        return new GroupSettingRepositoryImpl();
    }

    /**
     * userId is the model's first argument, which the repository places in the groups/{id} path.
     */
    public void updateGroupSetting(long userId, String key, long stealPercent) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().sendGroupRedPacket(userId, key, stealPercent, new UpdateGroupSettingCallback(this, key, stealPercent));
        }
    }

    public void getGroupSetting(long userId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().queryRedPacketDetail(userId, new GetGroupSettingCallback(this));
        }
    }

    public void setGroupVip(long userId, int open) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().queryRedPacketPage(userId, open, new SetGroupVipCallback(this, userId, open));
        }
    }
}
