// Stand-in for flexbox-layout (com.google.android.flexbox.FlexDirection), support-library flavour.
package com.google.android.flexbox;

public interface FlexDirection {
    /** Items are laid out left to right in rows that wrap downwards. */
    int ROW = 0;
}
