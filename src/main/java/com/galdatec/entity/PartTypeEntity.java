/*
 * Pairs a part-time work type id and name with a selection flag. The fields are package-private,
 * so classes in the same package can change them without the setters; the constructor sets all
 * three at once.
 */
package com.galdatec.entity;

public class PartTypeEntity {
    int partworkTypeId;
    String partworkTypeName;
    boolean isSelect;

    public PartTypeEntity(int partworkTypeId, String partworkTypeName, boolean isSelect) {
        this.partworkTypeId = partworkTypeId;
        this.partworkTypeName = partworkTypeName;
        this.isSelect = isSelect;
    }

    public int getPartworkTypeId() {
        return partworkTypeId;
    }

    public void setPartworkTypeId(int partworkTypeId) {
        this.partworkTypeId = partworkTypeId;
    }

    public String getPartworkTypeName() {
        return partworkTypeName;
    }

    public void setPartworkTypeName(String partworkTypeName) {
        this.partworkTypeName = partworkTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
