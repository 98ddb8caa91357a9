/*
 * Handles pin, mute and contact lookup for one chat. Each method shows loading, calls the
 * DisturbDataSource model, and passes a callback that carries this presenter and the value sent,
 * so the reply can update the view and dismiss loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.DisturbDataSource;
import com.zalrolio.module_chat.ui.msg.group.contract.UserContract;
import com.zalrolio.module_chat.ui.msg.group.contract.UserDetailView;

public class ChatSettingPresenter extends BasePresenter<DisturbDataSource, UserDetailView> implements UserContract {

    public void setChatTop(int chatType, long receiveId, int top) {
        // With no view attached, nothing is shown and no request is sent.
        if (isViewAttached()) {
            getView().showLoading();
            getModel().setSessionTop(chatType, receiveId, top, new TopCallback(this, top));
        }
    }

    @Override
    protected ChatSettingRepositoryImpl createModel() {
        return new ChatSettingRepositoryImpl();
    }

    public void setMute(int chatType, long receiveId, int disturb) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().setDisturb(chatType, receiveId, disturb, new MuteCallback(this, disturb));
        }
    }

    public void getContact(long receiveId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getDisturb(receiveId, new UserDetailCallback(this));
        }
    }
}
