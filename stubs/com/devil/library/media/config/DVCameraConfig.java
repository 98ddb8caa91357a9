package com.devil.library.media.config;

import com.devil.library.media.enumtype.DVMediaType;
/*
 * Stand-in for the DVMediaSelector camera and media picker (not served by any registry). The
 * camera is a device: this stand-in opens nothing and hands the callback an empty selection.
 * Only the members this app calls, under the names it calls them by.
 */
public class DVCameraConfig {
    public boolean flash;
    public boolean switchCamera;
    public DVMediaType mediaType = DVMediaType.ALL;
    public int maxDuration;

    /** The builder. */
    public static class a_2 {
        private final DVCameraConfig config = new DVCameraConfig();

        public a_2 a(boolean flash) {
            config.flash = flash;
            return this;
        }

        public a_2 b(boolean switchCamera) {
            config.switchCamera = switchCamera;
            return this;
        }

        public a_2 a(DVMediaType type) {
            config.mediaType = type;
            return this;
        }

        public a_2 a(int maxDurationSeconds) {
            config.maxDuration = maxDurationSeconds;
            return this;
        }

        public DVCameraConfig a() {
            return config;
        }
    }
}
