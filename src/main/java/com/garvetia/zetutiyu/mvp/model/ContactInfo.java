package com.garvetia.zetutiyu.mvp.model;

/**
 * Plain contact record without validation. Every field except sexCode starts as null.
 */
public class ContactInfo {
    private String nickname;
    private String userName;
    private String phone;
    /**
     * sexCode starts as "1" and the class has no setter, so through this class it always reads
     * "1".
     */
    private String sexCode = "1";
    private String email;
    private String address;
    private String remark;

    public String getAddress() {
        return address;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhone() {
        return phone;
    }

    public String getSexCode() {
        return sexCode;
    }

    public String getEmail() {
        return email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
