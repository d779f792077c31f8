/*
 * Carries one requested colour name, as the string the page sent.
 */
package com.garvetia.zetutiyu.event;

/**
 * The web page asks for a status bar colour: "WHITE" or "BLUE".
 */
public class StatusBarEvent {

    private final String color;

    public StatusBarEvent(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
