/*
 * Holds the image address for one page of a picture pager.
 */
package com.garvetia.zetutiyu.bean;

/**
 * A picture of the home page's pager.
 */
public class HomePageViewBean {

    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
