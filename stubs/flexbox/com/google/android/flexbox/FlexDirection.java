// Stand-in for flexbox-layout (support-library build) FlexDirection: the main axis; only rows are used.
package com.google.android.flexbox;

public @interface FlexDirection {
    /**
     * Only ROW is defined here; flexbox-layout also has ROW_REVERSE, COLUMN and COLUMN_REVERSE.
     */
    int ROW = 0;
}
