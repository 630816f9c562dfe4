/*
 * Standalone callbacks that deliver a List of VipTypeEntity or a failure message string.
 */
package com.galdatec.view;

import com.galdatec.company.tzzpcompany.entity.VipTypeEntity;

import java.util.List;

public interface VipTypeView {

    void successVips(List<VipTypeEntity> vipTypeEntityList);

    void failVips(String s);
}
