/*
 * Carries one track's values as twenty-three private fields, each with a getter and a setter that
 * store and return the value unchanged. No field is derived from another. Setting startTime and
 * endTime leaves duration as it was, and distance, speed, totalClimb and totalMarks hold only what
 * the caller set. Start and end are kept as separate groups of name, latitude, longitude and time,
 * so a caller must fill both ends itself.
 */
package com.garvetia.zetutiyu.mvp.model;

import java.io.File;

/**
 * A track's values for insertTrack, without validation. Every value is null until set.
 */
public class MediaInfo {
    private String title;
    private String endName;

    /**
     * Stored exactly as the caller's text, so the unit and the number of decimals depend entirely
     * on whoever sets it.
     */
    private String distance;
    private String name;
    private String space;
    private String typeId;
    /**
     * All values are kept as strings, so callers must parse them before doing any arithmetic.
     */
    private String startLatitude;
    /**
     * The four coordinate fields form a start pair and an end pair. A latitude must be used with
     * the longitude of the same end, and no range check keeps either value within bounds.
     */
    private String endLongitude;
    private String speed;
    private String startLongitude;
    private String width;
    /**
     * time is a separate field from startTime, endTime and duration. No method links any of them.
     */
    private String time;
    private String startTime;
    private String remark;
    private String duration;
    private String endLatitude;
    private String endTime;
    private String maxHign;
    /**
     * The only field that is not a String. The setter keeps the given File reference itself, not a
     * copy.
     */
    private File file;
    private String userId;
    private String startName;
    private String totalClimb;
    private String totalMarks;

    /**
     * Getters and setters are interleaved rather than grouped by field, but each field has exactly
     * one of each.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * distance has both a getter and a setter. The same holds for endLatitude, endLongitude, duration,
     * endTime, file and maxHign, whose setters appear further down.
     */
    public String getDistance() {
        return distance;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public File getFile() {
        return file;
    }

    public String getMaxHign() {
        return maxHign;
    }

    public String getName() {
        return name;
    }

    public String getSpace() {
        return space;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getWidth() {
        return width;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getEndName() {
        return endName;
    }

    public String getTitle() {
        return title;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMaxHign(String maxHign) {
        this.maxHign = maxHign;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getTotalClimb() {
        return totalClimb;
    }

    public void setTotalClimb(String totalClimb) {
        this.totalClimb = totalClimb;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }
}
