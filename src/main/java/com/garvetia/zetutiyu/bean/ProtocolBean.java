/*
 * Holds one configuration text returned for a key.
 */
package com.garvetia.zetutiyu.bean;

/**
 * A configuration text, looked up by its key.
 */
public class ProtocolBean {

    private String content;

    public String getContent() {
        return content;
    }
}
