// Stand-in for Baidu Location SDK BDLocation (plain stand-in): a fix read from the setting "lat,lng[,province,city,district,street]", or a server error without one.
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161, TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude, longitude;
    private float radius;
    private String province, city, district, street;

    BDLocation(String setting) {
        if (setting == null) return;
        String[] p = setting.split(",");
        latitude = Double.parseDouble(p[0].trim());
        longitude = Double.parseDouble(p[1].trim());
        province = p.length > 2 ? p[2].trim() : null;
        city = p.length > 3 ? p[3].trim() : null;
        district = p.length > 4 ? p[4].trim() : null;
        street = p.length > 5 ? p[5].trim() : null;
        radius = 30;
        locType = TypeNetWorkLocation;
    }

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }

    /** Province, city, district and street run together; null without any. */
    public String getAddrStr() {
        String s = (province == null ? "" : province) + (city == null ? "" : city) + (district == null ? "" : district) + (street == null ? "" : street);
        return s.isEmpty() ? null : s;
    }

    /** "在<street>附近", as the SDK words it; null without a street. */
    public String getLocationDescribe() { return street == null ? null : "在" + street + "附近"; }
}
