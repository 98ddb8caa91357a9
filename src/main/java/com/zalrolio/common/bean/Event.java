/*
 * Carries an action string that receivers match on, plus an optional payload. The one-argument
 * constructor leaves data null.
 */
package com.zalrolio.common.bean;

/**
 * EventBus 事件：action 区分事件，data 携带数据
 */
public class Event<T> {
    private String action;
    private T data;

    public Event(String action) {
        this.action = action;
    }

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
