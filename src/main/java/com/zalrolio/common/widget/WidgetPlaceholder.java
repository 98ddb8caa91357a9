/*
 * Empty package-private class that declares only a no-argument constructor.
 */
package com.zalrolio.common.widget;

class WidgetPlaceholder {
    WidgetPlaceholder() {
    }
}
