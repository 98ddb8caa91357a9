/*
 * Groups server settings into four nested beans under BaseBean: file server addresses, web server
 * addresses, start-screen media, and version details. Each nested bean is a plain holder with
 * accessors, and any of the four may be null when it was never set. Nothing here picks an address
 * from the lists or compares versions. Callers read the raw values and decide for themselves.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.util.List;

public class SysConfig extends BaseBean {

    /**
     * Read through getFile_server().getAddrs(). Both steps can return null, so each level needs
     * its own check.
     */
    private FileServerBean file_server;
    private StartInfoBean start_info;
    private VersionInfoBean version_info;
    private WebServerBean web_server;

    public FileServerBean getFile_server() {
        return file_server;
    }

    public StartInfoBean getStart_info() {
        return start_info;
    }

    public VersionInfoBean getVersion_info() {
        return version_info;
    }

    public WebServerBean getWeb_server() {
        return web_server;
    }

    public void setFile_server(FileServerBean file_server) {
        this.file_server = file_server;
    }

    public void setStart_info(StartInfoBean start_info) {
        this.start_info = start_info;
    }

    public void setVersion_info(VersionInfoBean version_info) {
        this.version_info = version_info;
    }

    public void setWeb_server(WebServerBean web_server) {
        this.web_server = web_server;
    }

    /**
     * Has the same shape as WebServerBean but is a separate type, so a file server list cannot be
     * passed where a web server list is expected.
     */
    public static class FileServerBean {
        /**
         * An empty or null list means no address is available. Nothing here picks an entry or
         * falls back to another.
         */
        private List<String> addrs;

        public List<String> getAddrs() {
            return addrs;
        }

        public void setAddrs(List<String> addrs) {
            this.addrs = addrs;
        }
    }

    public static class WebServerBean {
        private List<String> addrs;

        public List<String> getAddrs() {
            return addrs;
        }

        public void setAddrs(List<String> addrs) {
            this.addrs = addrs;
        }
    }

    /**
     * Holds a picture URL, a video URL and start_type, all as strings. Nothing checks that
     * start_type matches whichever URL is filled in.
     */
    public static class StartInfoBean {
        private String picture_url;
        private String start_type;
        private String video_url;

        public String getPicture_url() {
            return picture_url;
        }

        public String getStart_type() {
            return start_type;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setPicture_url(String picture_url) {
            this.picture_url = picture_url;
        }

        public void setStart_type(String start_type) {
            this.start_type = start_type;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

    /**
     * Holds version details as strings plus one int. ver and ver_code are set independently and
     * nothing keeps them consistent.
     */
    public static class VersionInfoBean {
        private String download_url;
        private boolean is_force;
        private String platform;
        private String updated_at;
        private String upgrade_info;
        private String ver;
        /**
         * The only numeric version field, so it is the one that can be compared without parsing;
         * ver is free text.
         */
        private int ver_code;

        public String getDownload_url() {
            return download_url;
        }

        public String getPlatform() {
            return platform;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUpgrade_info() {
            return upgrade_info;
        }

        public String getVer() {
            return ver;
        }

        public int getVer_code() {
            return ver_code;
        }

        public boolean isIs_force() {
            return is_force;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setIs_force(boolean is_force) {
            this.is_force = is_force;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUpgrade_info(String upgrade_info) {
            this.upgrade_info = upgrade_info;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public void setVer_code(int ver_code) {
            this.ver_code = ver_code;
        }
    }
}
