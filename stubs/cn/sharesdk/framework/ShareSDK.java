// Stand-in for ShareSDK (cn.sharesdk, vendor repository only; a share service that is not
// rebuilt): hands out platforms that cannot share.
package cn.sharesdk.framework;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
