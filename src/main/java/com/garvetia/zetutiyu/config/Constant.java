/*
 * Process-wide mutable statics, written and read directly with no synchronisation or validation.
 */
package com.garvetia.zetutiyu.config;

/**
 * The race being recorded, as the web page's bridge sets it: target distance (km), climb (m),
 * race name and sport type ("1", "2" or "3"). Empty when no race is on.
 */
public class Constant {

    /**
     * Held as text; parse it before comparing distances.
     */
    public static String target = "";
    public static String climb = "";
    public static String raceName = "";
    public static String sportType = "";
}
