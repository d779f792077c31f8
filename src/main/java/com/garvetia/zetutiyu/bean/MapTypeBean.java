/*
 * Describes one selectable sport type by id, display name and logo address; read-only, so values
 * stay null unless filled from outside.
 */
package com.garvetia.zetutiyu.bean;

/**
 * A sport type (walking, running, cycling): its id, name and logo URL.
 */
public class MapTypeBean {

    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
