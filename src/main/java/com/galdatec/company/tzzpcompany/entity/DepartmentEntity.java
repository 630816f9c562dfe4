/*
 * Department row for a multi-type list: id, name, selected flag, a type code and an updateDate
 * string. getItemType returns type, and the list library's multi-item adapters use it to choose a
 * row layout.
 */
package com.galdatec.company.tzzpcompany.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DepartmentEntity implements MultiItemEntity {
    private int departmentId;
    private String departmentName;
    private boolean isSelect;
    private int type;
    private String updateDate;

    /**
     * Leaves type at 0 and updateDate null; call setType before the item reaches an adapter that
     * tells rows apart by type.
     */
    public DepartmentEntity(int departmentId, String departmentName, boolean isSelect) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.isSelect = isSelect;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
