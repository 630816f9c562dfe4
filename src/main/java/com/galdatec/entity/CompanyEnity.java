/*
 * Adds nothing to CompanyInfoBean and only gives the same fields under this type name.
 */
package com.galdatec.entity;

public class CompanyEnity extends CompanyInfoBean {
}
