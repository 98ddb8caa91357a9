package com.zalrolio.module_chat.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The video player's media engine for remote videos: the platform MediaPlayer, which streams http(s)
 * itself, as cn.jzvd.JZMediaSystem does.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
