/*
 * Represents one selectable part-time job type in a multi-type list. It pairs an id and a name
 * with a selection flag and reports its fixed item type through MultiItemEntity.getItemType.
 */
package com.galdatec.company.tzzpcompany.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PartWorkTypeEntity implements MultiItemEntity {

    int partworkTypeId;
    String partworkTypeName;
    /**
     * isSelect has package access, so code in this package can change it directly as well as
     * through setSelect.
     */
    boolean isSelect;
    private final int itemType;

    /**
     * The constructor sets all four fields; it is the only place itemType can be set.
     */
    public PartWorkTypeEntity(int itemType, int partworkTypeId, String partworkTypeName, boolean isSelect) {
        this.itemType = itemType;
        this.partworkTypeId = partworkTypeId;
        this.partworkTypeName = partworkTypeName;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    @Override
    public int getItemType() {
        return itemType;
    }
}
