/*
 * Generic envelope for server replies: a payload, a status code, a page count and a message.
 */
package com.garvetia.zetutiyu.base;

public class BaseResponse<T> {

    private T data;

    private int code;
    private int totalPage;
    private String msg;

    /**
     * A code of 0 means success; any other value is treated as failure.
     */
    public boolean isOk(){
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns "" instead of null so callers can show or compare the message without a null check.
     */
    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * totalPage is not included in this text.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
