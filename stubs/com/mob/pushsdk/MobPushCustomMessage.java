// Stand-in for MobPush's custom (pass-through) message (com.mob.pushsdk, vendor repository only).
package com.mob.pushsdk;

import java.io.Serializable;

public class MobPushCustomMessage implements Serializable {
}
