package com.zalrolio.common.imsdk;

import com.zalrolio.common.bean.NotifyMsg;

/**
 * Receives notice messages; each of the eleven methods is passed one NotifyMsg.
 */
public interface NotifyCallback {

    void onNotifyA(NotifyMsg msg);

    void onNotifyB(NotifyMsg msg);

    void onNotifyC(NotifyMsg msg);

    void onNotifyD(NotifyMsg msg);

    void onNotifyE(NotifyMsg msg);

    void onNotifyF(NotifyMsg msg);

    void onNotifyG(NotifyMsg msg);

    void onNotifyH(NotifyMsg msg);

    void onNotifyI(NotifyMsg msg);

    void onNotifyJ(NotifyMsg msg);

    void onNotifyK(NotifyMsg msg);
}
