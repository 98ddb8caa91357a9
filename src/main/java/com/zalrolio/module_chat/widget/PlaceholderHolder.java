/*
 * Declares an empty package-private class with no members.
 */
package com.zalrolio.module_chat.widget;

class PlaceholderHolder {
}
