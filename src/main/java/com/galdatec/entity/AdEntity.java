/*
 * Holds one advertisement record: an image URL, a start and end time, a target URL and a linked
 * work id and state. Every accessor only reads or writes its field, and nothing here checks
 * whether the ad is active.
 */
package com.galdatec.entity;

public class AdEntity {
    private String imageUrl;
    /**
     * Both times are kept as strings and never parsed or compared here, so any check that the
     * current time lies between them must happen in the caller.
     */
    private String timeBgin;
    private String timeEnd;
    private String gotoUrl;
    /**
     * The int fields default to 0 until set, so an unset ad cannot be told apart from one that
     * really carries id 0 or state 0.
     */
    private int workId;
    private int workState;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTimeBgin() {
        return timeBgin;
    }

    public void setTimeBgin(String timeBgin) {
        this.timeBgin = timeBgin;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }
}
