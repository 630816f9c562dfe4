/*
 * Standalone callbacks that deliver a List of CompanySearchEntity results or a failure string.
 */
package com.galdatec.view;

import com.galdatec.entity.system.CompanySearchEntity;

import java.util.List;

public interface SearchCompanyView  {
    void successCompanys(List<CompanySearchEntity> results);

    void fail(String string);
}
