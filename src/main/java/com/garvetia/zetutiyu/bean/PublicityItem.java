/*
 * Plain holder for a date, a name and a number string, with getters and setters and no behaviour
 * of its own.
 */
package com.garvetia.zetutiyu.bean;

public class PublicityItem {
    /**
     * Capitalized unlike the other fields, which is why setDate assigns it without this.
     */
    private String Date;
    private String name;
    private String numbernum;

    public String getDate() {
        return Date;
    }

    public String getName() {
        return name;
    }

    public String getNumbernum() {
        return numbernum;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumbernum(String numbernum) {
        this.numbernum = numbernum;
    }
}
