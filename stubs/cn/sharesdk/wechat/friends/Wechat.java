// Stand-in for ShareSDK's Wechat platform (cn.sharesdk, vendor repository only): only its name.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
