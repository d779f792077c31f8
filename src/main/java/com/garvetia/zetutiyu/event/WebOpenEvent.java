/*
 * Carries the page-kind code the web page sent, unchanged, for the receiver to act on.
 */
package com.garvetia.zetutiyu.event;

/**
 * The web page asks to open another page: "2" the web page, "3" the location page.
 */
public class WebOpenEvent {

    private final String type;

    public WebOpenEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
