// Stand-in for flexbox-layout (support-library build) FlexWrap: items wrap onto new lines.
package com.google.android.flexbox;

public @interface FlexWrap {
    /**
     * Only WRAP is defined here; flexbox-layout also has NOWRAP and WRAP_REVERSE.
     */
    int WRAP = 1;
}
