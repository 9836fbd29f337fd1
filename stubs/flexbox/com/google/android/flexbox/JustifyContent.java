// Stand-in for flexbox-layout (support-library build) JustifyContent: lines are packed to the start.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
