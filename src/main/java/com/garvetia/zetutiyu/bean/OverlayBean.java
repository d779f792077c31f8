/*
 * Settings for one overlaid track file: its name and path, whether it is drawn (true by default),
 * and a colour string that starts empty rather than null.
 */
package com.garvetia.zetutiyu.bean;

public class OverlayBean {

    private String kmlname;
    private String kmlpath;
    /**
     * New beans overlay unless setOverlay(false) is called.
     */
    private boolean overlay=true;
    //叠加的颜色，默认为空字符串
    private String overlaycolor="";

    public String getKmlname() {
        return kmlname;
    }

    public String getKmlpath() {
        return kmlpath;
    }

    public String getOverlaycolor() {
        return overlaycolor;
    }

    public void setKmlname(String kmlname) {
        this.kmlname = kmlname;
    }

    public void setKmlpath(String kmlpath) {
        this.kmlpath = kmlpath;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
    }

    public void setOverlaycolor(String overlaycolor) {
        this.overlaycolor = overlaycolor;
    }
}
