/*
 * Plain data holder for one payment order: its payment type, order id and number, and the order
 * number and parameter string of the outside payment service. It has no logic beyond getters and
 * setters.
 */
package com.garvetia.zetutiyu.bean;

public class PayBean {

    private String payType;
    private String orderId;
    private String orderNum;
    private String thirdOrderNum;
    /**
     * Kept as a single String; nothing here parses it.
     */
    private String thirdPayParams;
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getThirdOrderNum() {
        return thirdOrderNum;
    }

    public void setThirdOrderNum(String thirdOrderNum) {
        this.thirdOrderNum = thirdOrderNum;
    }

    public String getThirdPayParams() {
        return thirdPayParams;
    }

    public void setThirdPayParams(String thirdPayParams) {
        this.thirdPayParams = thirdPayParams;
    }

}
