/*
 * Accumulates one track while it is recorded and carries its totals afterwards: name and type,
 * start and end time and place, the raw point line with per-point texts and altitudes, the marks
 * made along the way, and figures such as distance and climb. The list getters hand out the live
 * lists, so callers that add to them change this record directly. Setters store what they are
 * given, with no copying or checks.
 */
package com.garvetia.zetutiyu.bean;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The track being recorded: its points with their times and altitudes, marks and totals.
 * Times are in milliseconds, duration in seconds, distance in metres.
 */
public class PathRecord {

    /**
     * Text fields start as "" so display code never meets null unless a setter passes one.
     */
    private String name = "";
    private String type = "";
    private String typeName = "";
    private long startTime;
    private long endTime;
    private LatLng startpoint;
    private LatLng endpoint;
    /**
     * All lists start empty, never null; addpoint and addData append, while altitudes and marks
     * are appended through their getters.
     */
    private List<LatLng> pathline = new ArrayList<>();
    private List<String> mPathLineDatas = new ArrayList<>();
    private List<Double> mAltitudes = new ArrayList<>();
    private String mStartName = "";
    private String mEndName = "";
    private double distance;
    /**
     * Set on its own by setDuration; nothing here derives it from startTime and endTime, so keep
     * the two in step, e.g. 1,000 ms to 61,000 ms is 60 s.
     */
    private long duration;
    private double climbout;
    private double decline;
    private double distribution;
    private List<PointBean> pointBeans = new ArrayList<>();
    /**
     * setBeanList swaps in the caller's list, so later changes to that list show here too.
     */
    private List<MapTypeBean> beanList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public LatLng getStartpoint() {
        return startpoint;
    }

    public void setStartpoint(LatLng startpoint) {
        this.startpoint = startpoint;
    }

    public LatLng getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(LatLng endpoint) {
        this.endpoint = endpoint;
    }

    public List<LatLng> getPathline() {
        return pathline;
    }

    /**
     * Appends only; repeated or zero points are not filtered here.
     */
    public void addpoint(LatLng point) {
        pathline.add(point);
    }

    public List<String> getmPathLineDatas() {
        return mPathLineDatas;
    }

    public void addData(String data) {
        mPathLineDatas.add(data);
    }

    public List<Double> getmAltitudes() {
        return mAltitudes;
    }

    public String getmStartName() {
        return mStartName;
    }

    public void setmStartName(String mStartName) {
        this.mStartName = mStartName;
    }

    public String getmEndName() {
        return mEndName;
    }

    public void setmEndName(String mEndName) {
        this.mEndName = mEndName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getClimbout() {
        return climbout;
    }

    public void setClimbout(double climbout) {
        this.climbout = climbout;
    }

    public double getDecline() {
        return decline;
    }

    public void setDecline(double decline) {
        this.decline = decline;
    }

    public void setDistribution(double distribution) {
        this.distribution = distribution;
    }

    public List<PointBean> getPointBeans() {
        return pointBeans;
    }

    public void setBeanList(List<MapTypeBean> beanList) {
        this.beanList = beanList;
    }
}
