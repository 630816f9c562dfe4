// Stand-in for google flexbox-layout (working replacement): cross-axis alignment constant (only STRETCH is used and laid out).
package com.google.android.flexbox;

public @interface AlignItems {
    int STRETCH = 4;
}
