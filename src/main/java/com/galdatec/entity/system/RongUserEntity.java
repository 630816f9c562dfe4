/*
 * Plain data holder with a name and a head picture string; nothing here checks or formats either
 * value, and both start null.
 */
package com.galdatec.entity.system;

public class RongUserEntity {
    private String name;
    private String headPic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
