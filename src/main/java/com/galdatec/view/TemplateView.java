/*
 * Standalone callbacks that deliver a List of TemplateEntity or a failure message string.
 */
package com.galdatec.view;

import com.galdatec.entity.system.TemplateEntity;

import java.util.List;

public interface TemplateView {
    void successTemplate(List<TemplateEntity> templateEntityList);

    void failTemplate(String message);
}
