/*
 * Mutable holder for one recorded track: a list of point beans, the map coordinates along the path
 * with a matching list of altitudes, and summary figures (distance, duration, top altitude, climb)
 * kept as text, plus start and end coordinates and a type id. Every field starts non-null, as
 * empty lists or empty strings, so a freshly built record can be read without null checks. Getters
 * hand back the stored list itself, so a caller that adds to it changes this record.
 */
package com.garvetia.zetutiyu.bean;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class KmlPathRecord {

    /**
     * Starts empty; setPointBeans stores the passed reference as is, so passing null makes
     * getPointBeans return null.
     */
    private List<PointBean> pointBeans = new ArrayList<>();

    /**
     * 所有轨迹点的坐标
     */


    private List<LatLng> mPathLinePoints = new ArrayList<>();

    /**
     * 轨迹对应的海拔
     */
    private List<Double> mAltitudes = new ArrayList<>();

    /**
     * Colour kept as an opaque string; empty by default and no format is checked here.
     */
    private String colors="";

    /**
     * Summary figures are strings, not numbers, so any parsing or unit handling is left to the
     * caller; each defaults to an empty string.
     */
    private String Distance="";
    private String Duration="";
    private String MaxAltitudes="";
    private String Climbout="";

    /**
     * Start and end coordinates are text, held apart from the LatLng list; this class does not
     * keep them in step with its first or last point.
     */
    private String startLongitude="";
    private String startLatitude="";

    private String endLongitude="";
    private String endLatitude="";

    private String typeId="";

    public String getClimbout() {
        return Climbout;
    }

    public String getColors() {
        return colors;
    }

    public String getDistance() {
        return Distance;
    }

    public String getDuration() {
        return Duration;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getMaxAltitudes() {
        return MaxAltitudes;
    }

    public List<PointBean> getPointBeans() {
        return pointBeans;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Returns the live list; nothing here makes its size equal that of the path list, so code
     * reading both by index must add to both together.
     */
    public List<Double> getmAltitudes() {
        return mAltitudes;
    }

    public List<LatLng> getmPathLinePoints() {
        return mPathLinePoints;
    }

    public void setClimbout(String climbout) {
        Climbout = climbout;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setMaxAltitudes(String maxAltitudes) {
        MaxAltitudes = maxAltitudes;
    }

    public void setPointBeans(List<PointBean> pointBeans) {
        this.pointBeans = pointBeans;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setmAltitudes(List<Double> mAltitudes) {
        this.mAltitudes = mAltitudes;
    }

    public void setmPathLinePoints(List<LatLng> mPathLinePoints) {
        this.mPathLinePoints = mPathLinePoints;
    }



}
