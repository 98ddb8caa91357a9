// Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk, vendor repository only): only its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
