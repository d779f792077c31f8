/*
 * Holds the payment parameters the server returns for a WeChat payment, read-only, with one getter
 * per field.
 */
package com.garvetia.zetutiyu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters of a WeChat payment, as the server answers them.
 */
public class WxPayResponse {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
     * "package" onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
