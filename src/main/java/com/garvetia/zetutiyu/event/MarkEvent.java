/*
 * Carries one mark from where it is made to where it is stored; type, title, content and time are
 * fixed at creation, the three media addresses default to "" and the bitmap to null.
 */
package com.garvetia.zetutiyu.event;

import android.graphics.Bitmap;

/**
 * A mark made on the recording screen: 1 text, 2 voice, 3 video, 4 picture, with its files.
 */
public class MarkEvent {

    private final int type;
    private final String title;
    private final String content;
    private final String time;
    private String imageUrl = "";
    private String videoUrl = "";
    private String voiceUrl = "";
    private Bitmap imageBitmap;

    /**
     * Voice constructor: sets only voiceUrl, so imageUrl and videoUrl stay "" and the bitmap null.
     */
    public MarkEvent(int type, String title, String content, String time, String voiceUrl) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.time = time;
        this.voiceUrl = voiceUrl;
    }

    /**
     * Constructor for the other kinds: sets image, video and bitmap but leaves voiceUrl "". A null
     * argument replaces the "" default.
     */
    public MarkEvent(int type, String title, String content, String imageUrl, String videoUrl, String time, Bitmap imageBitmap) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.time = time;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.imageBitmap = imageBitmap;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }
}
