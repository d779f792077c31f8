package com.garvetia.zetutiyu.mvp.model;

/**
 * Plain contact record without validation. Every field except source starts as null.
 */
public class ContactInfo {
    private String certificateUrl;
    private String mobile;
    private String password;
    /**
     * source starts as "1" and the class has no setter, so through this class it always reads
     * "1".
     */
    private String source = "1";
    private String type;
    private String code;
    private String unionid;

    public String getCode() {
        return code;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getPassword() {
        return password;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
