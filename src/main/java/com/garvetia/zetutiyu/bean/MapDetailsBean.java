/*
 * Holds the single id by which the server names a saved track.
 */
package com.garvetia.zetutiyu.bean;

/**
 * A track the server stored: its id.
 */
public class MapDetailsBean {

    private String id;

    public String getId() {
        return id;
    }
}
