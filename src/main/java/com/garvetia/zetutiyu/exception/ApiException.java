/*
 * Turns any failure into one unchecked exception with an int code and a message ready to display.
 * handleException maps by type: HTTP errors keep their status code, local failures get codes -1 to
 * -5.
 */
package com.garvetia.zetutiyu.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * An error to show the user: the server's code and message, or a plain text for a failure on the way.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * Gives any failure a message; a null body (the converter answers null when it opens
     * registration) keeps the text "NullPointerException", which the screens don't show.
     */
    public static ApiException handleException(Throwable e) {
        // Checked first, so an exception already mapped passes through unchanged instead of
        // falling to -5.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof NullPointerException) {
            return new ApiException(-1, "NullPointerException");
        }
        if (e instanceof HttpException) {
            // E.g. a 404 reply becomes code 404 with the server-error text.
            return new ApiException(((HttpException) e).code(), "服务器异常");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(-2, "网络连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(-3, "网络连接失败");
        }
        if (e instanceof JsonParseException) {
            return new ApiException(-4, "数据解析错误");
        }
        // Any type not matched above, checked or unchecked, ends here with -5.
        return new ApiException(-5, "未知错误");
    }
}
