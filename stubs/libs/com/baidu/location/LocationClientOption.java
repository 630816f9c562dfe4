// Stand-in for Baidu Location SDK LocationClientOption (plain stand-in): options that change nothing, since the fix comes from the setting.
package com.baidu.location;

public class LocationClientOption {
    public void setCoorType(String coorType) { }
    public void setScanSpan(int millis) { }
    public void setIsNeedAddress(boolean need) { }
    public void setIsNeedLocationDescribe(boolean need) { }
}
