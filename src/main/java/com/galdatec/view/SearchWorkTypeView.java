/*
 * Standalone callbacks that deliver a List of WorkTypeEntity3 results or a failure string.
 */
package com.galdatec.view;

import com.galdatec.entity.system.WorkTypeEntity3;

import java.util.List;

public interface SearchWorkTypeView {
    void successSearch(List<WorkTypeEntity3> workTypes);

    void failSearch(String s);
}
