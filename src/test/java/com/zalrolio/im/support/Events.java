/*
 * Records the action of each Event posted on the default EventBus, from record() until stop().
 */
package com.zalrolio.im.support;

import com.zalrolio.common.bean.Event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Records the app's EventBus events by action. */
public class Events {
    /**
     * A CopyOnWriteArrayList, because the bus delivers on the posting thread, which need not be
     * the test's.
     */
    public final List<String> actions = new CopyOnWriteArrayList<>();

    public static Events record() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    @Subscribe
    public void onEvent(Event event) {
        actions.add(event.getAction());
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }
}
