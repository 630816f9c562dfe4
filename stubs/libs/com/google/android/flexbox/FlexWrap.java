// Stand-in for google flexbox-layout (working replacement): wrap constant (only WRAP is used and laid out).
package com.google.android.flexbox;

public @interface FlexWrap {
    int WRAP = 1;
}
