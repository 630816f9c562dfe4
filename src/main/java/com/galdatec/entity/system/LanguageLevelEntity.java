/*
 * Forms a two-level tree in which each entry has a languageCertTypeId and name plus a children
 * list of LanguageChildrenBean. The children repeat the same id and name pair but have no children
 * of their own. The list is stored and returned as the same reference, and it stays null until
 * setChildren is called, so callers must check for null before iterating.
 */
package com.galdatec.entity.system;

import java.util.List;

public class LanguageLevelEntity {
    private int languageCertTypeId;
    private String languageCertTypeName;
    private List<LanguageChildrenBean> children;

    public int getLanguageCertTypeId() {
        return languageCertTypeId;
    }

    public void setLanguageCertTypeId(int languageCertTypeId) {
        this.languageCertTypeId = languageCertTypeId;
    }

    public String getLanguageCertTypeName() {
        return languageCertTypeName;
    }

    public void setLanguageCertTypeName(String languageCertTypeName) {
        this.languageCertTypeName = languageCertTypeName;
    }

    public List<LanguageChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<LanguageChildrenBean> children) {
        this.children = children;
    }

    /**
     * Static nested, so it can be created without an outer instance. It mirrors the outer id and
     * name fields but has no children list, which is what caps the tree at two levels.
     */
    public static class LanguageChildrenBean {
        private int languageCertTypeId;
        private String languageCertTypeName;

        public int getLanguageCertTypeId() {
            return languageCertTypeId;
        }

        public void setLanguageCertTypeId(int languageCertTypeId) {
            this.languageCertTypeId = languageCertTypeId;
        }

        public String getLanguageCertTypeName() {
            return languageCertTypeName;
        }

        public void setLanguageCertTypeName(String languageCertTypeName) {
            this.languageCertTypeName = languageCertTypeName;
        }
    }

}
