package com.devil.library.media.enumtype;
/*
 * Stand-in for the DVMediaSelector camera and media picker (not served by any registry). The
 * camera is a device: this stand-in opens nothing and hands the callback an empty selection.
 * Only the members this app calls, under the names it calls them by.
 */
public enum DVMediaType {
    PHOTO, VIDEO, ALL
}
