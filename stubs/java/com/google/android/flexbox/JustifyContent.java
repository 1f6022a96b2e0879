// Stand-in for flexbox-layout (com.google.android.flexbox.JustifyContent): how leftover space in a line is used.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int SPACE_BETWEEN = 3;
    int SPACE_AROUND = 4;
}
