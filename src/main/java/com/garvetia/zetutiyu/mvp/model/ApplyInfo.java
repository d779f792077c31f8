/*
 * Holds one applicant's entry as nine plain string fields: name, phone, identity, a three-level
 * address made of province, town and zone, sex, dress size and a remark. Each field has one getter
 * and one setter that store and return the value unchanged. Nothing is checked, so every field
 * stays null until it is set.
 */
package com.garvetia.zetutiyu.mvp.model;

public class ApplyInfo {
    private String remark;
    private String userName;
    private String userPhone;
    private String identity;
    private String province;
    private String town;
    private String zone;
    /**
     * sex and dressSize accept any string here. The codes "0" and "1", and "s" through "xl", get
     * their meaning only in ApplyModel's binding, which reads them from ApplyBean rather than from
     * this class.
     */
    private String sex;
    private String dressSize;


    public String getRemark() {
        return remark;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public String getZone() {
        return zone;
    }

    public String getTown() {
        return town;
    }

    public String getDressSize() {
        return dressSize;
    }

    public String getSex() {
        return sex;
    }

    public String getIdentity() {
        return identity;
    }

    public String getProvince() {
        return province;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setDressSize(String dressSize) {
        this.dressSize = dressSize;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
