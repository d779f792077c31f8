/*
 * Describes one mark placed on a track: where it is, which kind it is, its text, when it was made
 * and the media attached to it. Fields are independent; nothing here ties the type to which media
 * field is set. Plain getters and setters with no checks link it to the recording code.
 */
package com.garvetia.zetutiyu.bean;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;

/**
 * One mark on a track: 1 text, 2 voice, 3 video, 4 picture. Strings start as "".
 */
public class PointBean {

    /**
     * Null until set; there is no default position.
     */
    private LatLng latLng;
    /**
     * Primitive, so it reads 0 until set, which is none of the codes 1 to 4.
     */
    private int type;
    private String title = "";
    private String conten = "";
    private String url = "";
    private String time = "";
    /**
     * Altitude kept as text, so its formatting is up to whoever sets it.
     */
    private String altitude = "";
    private String date = "";
    private String imageUrl = "";
    private String videoUrl = "";
    private String voiceUrl = "";
    /**
     * Holds a decoded picture in memory beside imageUrl; null unless a caller sets it.
     */
    private Bitmap imageBitmap;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConten() {
        return conten;
    }

    public void setConten(String conten) {
        this.conten = conten;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
