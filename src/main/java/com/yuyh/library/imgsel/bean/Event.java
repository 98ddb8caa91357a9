package com.yuyh.library.imgsel.bean;

/**
 * The app's EventBus event under the picker's name, so that the picker's events and the app's are
 * one type.
 */
public class Event<T> extends com.zalrolio.common.bean.Event<T> {

    public Event(String action) {
        super(action);
    }

    public Event(String action, T data) {
        super(action, data);
    }
}
