/*
 * Data holder for one benefit choice that also tells a multi-type list adapter which item layout
 * to use. getItemType hands back the same type field that setType writes, and isSelect holds the
 * on/off state of the choice.
 */
package com.galdatec.entity.system;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WorkBenifitEntity implements MultiItemEntity {
    private int benefitId;
    private String benefitName;
    private boolean isSelect;
    private int type;

    public WorkBenifitEntity() {
    }

    /**
     * Sets only the id and the name, so isSelect stays false and type stays 0, and the item
     * reports item type 0 until setType is called.
     */
    public WorkBenifitEntity(int benefitId, String benefitName) {
        this.benefitId = benefitId;
        this.benefitName = benefitName;
    }

    public int getBenefitId() {
        return benefitId;
    }

    public void setBenefitId(int benefitId) {
        this.benefitId = benefitId;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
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

    @Override
    public int getItemType() {
        return type;
    }
}
