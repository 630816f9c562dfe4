// Stand-in for google flexbox-layout (working replacement): main-axis direction constant (only ROW is used and laid out).
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
