/*
 * Holds the list of membership packages. Each SetMealTypeBean gives a service period and an
 * available publish count as text, and a price as an int.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class VipTypeEntity {
    private List<SetMealTypeBean> setMealType;

    public List<SetMealTypeBean> getSetMealType() {
        return setMealType;
    }

    public void setSetMealType(List<SetMealTypeBean> setMealType) {
        this.setMealType = setMealType;
    }

    public static class SetMealTypeBean {
        private String servicePeriod;
        private String availablePublishCount;
        /**
         * price is an int while the period and count are strings, so only price can be compared or
         * summed without parsing; no unit is stated here.
         */
        private int price;

        public String getServicePeriod() {
            return servicePeriod;
        }

        public void setServicePeriod(String servicePeriod) {
            this.servicePeriod = servicePeriod;
        }

        public String getAvailablePublishCount() {
            return availablePublishCount;
        }

        public void setAvailablePublishCount(String availablePublishCount) {
            this.availablePublishCount = availablePublishCount;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
