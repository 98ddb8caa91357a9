package com.zalrolio.module_chat.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The video player's media engine for local files: the platform MediaPlayer, as cn.jzvd.JZMediaSystem does.
 */
public class SystemMediaPlayer extends JZMediaSystem {

    public SystemMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }
}
