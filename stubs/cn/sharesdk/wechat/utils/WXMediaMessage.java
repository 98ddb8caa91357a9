// Stand-in for the WeChat SDK message that ShareSDK passes on (cn.sharesdk, vendor repository only).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
