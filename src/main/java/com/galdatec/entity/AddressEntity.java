/*
 * One selectable address option: an id, its display name and whether it is currently picked.
 */
package com.galdatec.entity;

public class AddressEntity {
    private int addressId;
    private String addressName;
    private boolean isSelect;

    /**
     * This is the only constructor and it needs all three values, so no empty instance can be made
     * to fill through setters later.
     */
    public AddressEntity(int addressId, String addressName, boolean isSelect) {
        this.addressId = addressId;
        this.addressName = addressName;
        this.isSelect = isSelect;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
