/*
 * Wraps the robots list from the response. Each entry holds an id string, a name and an avatar,
 * plus a local select flag.
 */
package com.zalrolio.common.bean;

import java.util.List;

/**
 * The robots answer of GET robots and GET groups/{id}/robots: {robots: [{robot_id, name, avatar}]}.
 */
public class RobotList {
    private List<RobotsBean> robots;

    public List<RobotsBean> getRobots() {
        return robots;
    }

    public void setRobots(List<RobotsBean> robots) {
        this.robots = robots;
    }

    public static class RobotsBean {
        private String robot_id;
        private String name;
        private String avatar;
        /**
         * This key is not among the listed JSON keys, so it starts false and changes only through
         * setSelect.
         */
        private boolean select;

        public String getRobot_id() {
            return robot_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns the same name as getName.
         */
        public String getShowName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
