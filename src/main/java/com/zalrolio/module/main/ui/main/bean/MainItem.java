/*
 * Holds one tab or menu entry. The icon and name are resource ids that the adapters pass to image
 * and text setters. A selection flag is rewritten by the tab click handler, and an unread count
 * drives the badge.
 */
package com.zalrolio.module.main.ui.main.bean;

public class MainItem {
    private int icon;
    private int name;
    private String label;
    /**
     * Starts at 0, so the badge stays hidden until setUnreadCount is called with a positive value.
     */
    private int unreadCount;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * False unless the four-argument constructor sets it.
     */
    private boolean selected;

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public MainItem(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public MainItem(int icon, int name, String label) {
        this.icon = icon;
        this.name = name;
        this.label = label;

    }

    public MainItem(boolean selected , int icon, int name, String label) {
        this.icon = icon;
        this.name = name;
        this.label = label;
        this.selected = selected;

    }
}
