// Stand-in for the WeChat SDK's app-extend media object (cn.sharesdk, vendor repository only).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
