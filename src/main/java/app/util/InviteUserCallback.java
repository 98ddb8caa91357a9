package app.util;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespUserDetail;

/**
 * The inviter found from a copied invite goes to the main screen as EVENT_GET_USER_FOR_INVITE.
 */
class InviteUserCallback extends JsonCallback<RespUserDetail> {

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespUserDetail detail) {
        if (code == 200 && detail != null && detail.getContact() != null) {
            EventBusUtils.postEvent(new Event<>("EVENT_GET_USER_FOR_INVITE", detail.getContact()));
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
    }

    @Override
    public void onFinish() {
    }
}
