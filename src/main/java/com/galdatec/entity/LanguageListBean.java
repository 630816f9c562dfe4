/*
 * Holds one language entry as a mutable bean: a numeric id, a free-text degree, and two nested
 * id-plus-text pairs for the language type and rank. Every field is set only through its setter
 * and read back unchanged. Nothing validates or links the fields, so a fresh instance has id 0 and
 * null for the degree and both nested beans.
 */
package com.galdatec.entity;

public class LanguageListBean {
    private int languageId;
    private LanguageTypeBean languageType;
    private String languageDegree;
    private LanguageRankBean languageRank;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public LanguageTypeBean getLanguageType() {
        return languageType;
    }

    public void setLanguageType(LanguageTypeBean languageType) {
        this.languageType = languageType;
    }

    public String getLanguageDegree() {
        return languageDegree;
    }

    public void setLanguageDegree(String languageDegree) {
        this.languageDegree = languageDegree;
    }

    public LanguageRankBean getLanguageRank() {
        return languageRank;
    }

    public void setLanguageRank(LanguageRankBean languageRank) {
        this.languageRank = languageRank;
    }

    /**
     * Pairs a numeric type id with its display text; the two are stored independently, so keeping
     * them consistent is up to whoever fills the bean.
     */
    public static class LanguageTypeBean {
        private int languageTypeId;
        private String languageTypeStr;

        public int getLanguageTypeId() {
            return languageTypeId;
        }

        public void setLanguageTypeId(int languageTypeId) {
            this.languageTypeId = languageTypeId;
        }

        public String getLanguageTypeStr() {
            return languageTypeStr;
        }

        public void setLanguageTypeStr(String languageTypeStr) {
            this.languageTypeStr = languageTypeStr;
        }
    }

    /**
     * Same id-plus-text shape as the type bean, used for the rank; the id defaults to 0 and the
     * text to null until set.
     */
    public static class LanguageRankBean {
        private int languageRankId;
        private String languageRankStr;

        public int getLanguageRankId() {
            return languageRankId;
        }

        public void setLanguageRankId(int languageRankId) {
            this.languageRankId = languageRankId;
        }

        public String getLanguageRankStr() {
            return languageRankStr;
        }

        public void setLanguageRankStr(String languageRankStr) {
            this.languageRankStr = languageRankStr;
        }
    }
}
