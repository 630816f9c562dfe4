/*
 * Adds nothing to ResumeAllEntity; it is the same data under its own type.
 */
package com.galdatec.company.tzzpcompany.entity;

public class ResumePartEntity extends ResumeAllEntity {
}
