/*
 * Holds three strings for one video upload, video_id, upload_address and upload_auth, on top of
 * BaseBean. toString prints all three, each wrapped in quotes, so a null value appears as 'null'.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class VideoRsp extends BaseBean {
    private String video_id;
    private String upload_address;
    private String upload_auth;

    public String getUpload_address() {
        return upload_address;
    }

    public String getUpload_auth() {
        return upload_auth;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setUpload_address(String upload_address) {
        this.upload_address = upload_address;
    }

    public void setUpload_auth(String upload_auth) {
        this.upload_auth = upload_auth;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    @Override
    public String toString() {
        return "VideoRsp{" +
                "video_id='" + video_id + '\'' +
                ", upload_address='" + upload_address + '\'' +
                ", upload_auth='" + upload_auth + '\'' +
                '}';
    }
}
