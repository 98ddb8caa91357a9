// Stand-in for MobPush's notification message (com.mob.pushsdk, vendor repository only): travels
// as the "msg" extra of the intent a tapped notification opens; its extras map carries the payload.
package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

public class MobPushNotifyMessage implements Serializable {

    private HashMap<String, String> extrasMap;

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public void setExtrasMap(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }
}
