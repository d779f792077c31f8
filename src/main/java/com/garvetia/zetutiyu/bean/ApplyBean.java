/*
 * Holds the eight text values of one sign-up form (phone, name, identity, sex, province, town,
 * zone and dress size) as a mutable holder with one getter and one setter per value, and no checks
 * or logic between them.
 */
package com.garvetia.zetutiyu.bean;

public class ApplyBean {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until its
     * setter runs; a setter still stores whatever it is given, null included.
     */
    private String userPhone="";
    private String userName="";
    private String identity="";
    private String sex="";
    private String province="";
    private String town="";
    private String zone="";
    private String dressSize="";

    public String getDressSize() {
        return dressSize;
    }

    public String getIdentity() {
        return identity;
    }

    public String getProvince() {
        return province;
    }

    public String getSex() {
        return sex;
    }

    public String getTown() {
        return town;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getZone() {
        return zone;
    }

    public void setDressSize(String dressSize) {
        this.dressSize = dressSize;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }


}
