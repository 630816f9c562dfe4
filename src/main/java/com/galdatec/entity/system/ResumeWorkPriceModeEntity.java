/*
 * Pairs a dealShowTypeId with its dealShowTypeStr text. Values pass through the setters unchanged,
 * so an unset id reads as 0.
 */
package com.galdatec.entity.system;

public class ResumeWorkPriceModeEntity {
    private int dealShowTypeId;
    private String dealShowTypeStr;

    public int getDealShowTypeId() {
        return dealShowTypeId;
    }

    public void setDealShowTypeId(int dealShowTypeId) {
        this.dealShowTypeId = dealShowTypeId;
    }

    public String getDealShowTypeStr() {
        return dealShowTypeStr;
    }

    public void setDealShowTypeStr(String dealShowTypeStr) {
        this.dealShowTypeStr = dealShowTypeStr;
    }
}
