/*
 * Wraps one VideoBean under video on top of BaseBean. toString nests VideoBean.toString, or prints
 * null when no video is set. VideoBean holds id, storage URL, cover URL, an int size, a double
 * duration and a status string, each with plain accessors.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class VideoInfo extends BaseBean {
    private VideoBean video;

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "video=" + video +
                '}';
    }

    /**
     * Keeps size as an int and duration as a double, so a duration keeps its fraction, for example
     * 12.5.
     */
    public static class VideoBean {
        private String video_id;
        private String store_url;
        private String cover_url;
        private int size;
        private double duration;
        /**
         * Spelled with a capital S, unlike every other field. The setter assigns Status = status
         * without this., which works because Java names are case-sensitive.
         */
        private String Status;

        public String getCover_url() {
            return cover_url;
        }

        public double getDuration() {
            return duration;
        }

        public int getSize() {
            return size;
        }

        public String getStatus() {
            return Status;
        }

        public String getStore_url() {
            return store_url;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setStore_url(String store_url) {
            this.store_url = store_url;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        /**
         * Quotes the string fields, so a null string prints as 'null' inside quotes, while size
         * and duration print bare.
         */
        @Override
        public String toString() {
            return "VideoBean{" +
                    "video_id='" + video_id + '\'' +
                    ", store_url='" + store_url + '\'' +
                    ", cover_url='" + cover_url + '\'' +
                    ", size=" + size +
                    ", duration=" + duration +
                    ", Status='" + Status + '\'' +
                    '}';
        }
    }
}
