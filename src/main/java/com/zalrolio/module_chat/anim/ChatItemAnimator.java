package com.zalrolio.module_chat.anim;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * The message list's item animator: the default add/remove/move animations, without the
 * cross-fade on a changed row (a bubble updating its send state would flicker).
 */
public class ChatItemAnimator extends DefaultItemAnimator {

    public ChatItemAnimator(RecyclerView recyclerView) {
        setSupportsChangeAnimations(false);
    }
}
