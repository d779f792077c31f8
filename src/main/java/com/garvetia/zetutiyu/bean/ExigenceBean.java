/*
 * Holds one emergency-contact status code, read as a string.
 */
package com.garvetia.zetutiyu.bean;

/**
 * Emergency-contact state of the user: type "0" means no contact is set yet.
 */
public class ExigenceBean {

    private String type;

    public String getType() {
        return type;
    }
}
