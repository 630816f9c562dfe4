/*
 * Holds one time-slot string, kept as text and not parsed.
 */
package com.galdatec.entity.system;

public class NoticeTimeEntity {
    private String timeSlot;

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }
}
