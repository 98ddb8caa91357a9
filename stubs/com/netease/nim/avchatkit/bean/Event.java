// Stand-in for AVChatKit's EventBus event (com.netease.nim.avchatkit, not on Maven Central): an
// action name and its data.
package com.netease.nim.avchatkit.bean;

public class Event<T> {

    private final String action;
    private final T data;

    public Event(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
