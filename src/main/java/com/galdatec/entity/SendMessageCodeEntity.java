/*
 * Declares an empty type with no fields or behaviour of its own.
 */
package com.galdatec.entity;

public class SendMessageCodeEntity {
}
