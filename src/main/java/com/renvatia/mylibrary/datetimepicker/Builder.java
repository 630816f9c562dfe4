package com.renvatia.mylibrary.datetimepicker;

/**
 * Title and OK text of a wheel dialog, and the wheel style read by the dialogs' updateUI
 * (a text size of 0 means the dialog's default).
 */
public class Builder {
    private String title = "";
    private String rightText = "确定";

    public Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public Builder setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getRightText() {
        return rightText;
    }

    public float getMaxTextSize() {
        return 0;
    }

    public float getMinTextSize() {
        return 0;
    }

    public boolean isLoop() {
        return false;
    }

    public int getTextColor() {
        return 0xFF999999;
    }

    public int getSelectedTextColor() {
        return 0xFF333333;
    }

    public float getMaxTextAlpha() {
        return 1f;
    }

    public float getMinTextAlpha() {
        return 0.5f;
    }

    public float getTextSpaceRatio() {
        return 2.5f;
    }
}
