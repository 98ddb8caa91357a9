/*
 * Holds five text fields (content, expire, platform, use, user_id) on top of BaseBean. Even expire
 * and user_id are strings, and nothing here parses or checks any of them. Each field is null until
 * its setter runs.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class ScanResult extends BaseBean {
    private String content;
    private String expire;
    private String platform;
    private String use;
    private String user_id;

    public String getContent() {
        return content;
    }

    public String getExpire() {
        return expire;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUse() {
        return use;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
