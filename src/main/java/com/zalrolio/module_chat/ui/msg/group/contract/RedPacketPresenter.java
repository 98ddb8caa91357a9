/*
 * Drives the red packet screens: each method shows loading on an attached view and calls the
 * RedPacketRemoteSource from createModel with a callback bound to this presenter. Creating a
 * packet keeps the description in SetRedPacketCallback so it can be returned with the new packet
 * id. Wallet queries use RedPacketGroupCallback, and packet queries use RedPacketInfoCallback.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_chat.ui.msg.group.RedPacketRemoteSource;

public class RedPacketPresenter extends BasePresenter<RedPacketDataSource, RedPacketView>
        implements RedPacketContract {

    @Override
    protected RedPacketRemoteSource createModel() {
        return new RedPacketRemoteSource();
    }

    public void sendRedPacket(int rpType, long groupId, double amount, int size, String desc) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().sendRedPacket(rpType,groupId, amount, size,desc,
                    new SetRedPacketCallback(this, desc));
        }
    }

    public void queryRedPacket(long rpId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().queryRedPacket(rpId,new RedPacketInfoCallback(this));
        }
    }

    public void queryWallet(long userId, long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().queryWallet(userId, groupId,new RedPacketGroupCallback(this));
        }
    }
}
