package com.devil.library.media.c;

import java.util.List;
/*
 * Stand-in for the DVMediaSelector camera and media picker (not served by any registry). The
 * camera is a device: this stand-in opens nothing and hands the callback an empty selection.
 * Only the members this app calls, under the names it calls them by.
 */
public interface b_2 {
    /** The picked or captured media files. */
    void a(List<String> paths);
}
