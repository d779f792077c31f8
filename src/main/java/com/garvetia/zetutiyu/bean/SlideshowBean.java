/*
 * Holds one banner advert: its picture, its title and where a tap leads, via locationType together
 * with relateId or relateUrl.
 */
package com.garvetia.zetutiyu.bean;

/**
 * An advert of the home banner. locationType: 0 nothing, 1 news, 2 race, 3 web page.
 */
public class SlideshowBean {

    private String advertUrl;
    private String advertTitle;
    /**
     * An int, so an answer without this key reads 0, the no-action case.
     */
    private int locationType;
    private String relateId;
    private String relateUrl;

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getRelateId() {
        return relateId;
    }

    public String getRelateUrl() {
        return relateUrl;
    }
}
