/*
 * Holds one selectable part-time work type for a multi-type list adapter: an id, a display name
 * and a selection flag that callers toggle with setSelect. The view type is fixed at construction
 * and reported through getItemType, which the adapter library uses to pick a layout for the row.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PartWorkTypeEntity implements MultiItemEntity {
    private final int itemType;
    int partworkTypeId;        //兼职类型Id
    String partworkTypeName;    //兼职类型Name
    /**
     * Mutable, unlike itemType, so the selection can change while the row keeps its layout type.
     */
    boolean isSelect;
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
