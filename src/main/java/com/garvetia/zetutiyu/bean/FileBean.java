/*
 * Holds the server-side address of one uploaded file, read-only.
 */
package com.garvetia.zetutiyu.bean;

/**
 * An uploaded mark file: the URL the server keeps it at.
 */
public class FileBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
