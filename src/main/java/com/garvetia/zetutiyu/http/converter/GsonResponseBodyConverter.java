/*
 * Turns each response body into the method's declared type after checking the code in the
 * response. The text is read once and then parsed twice: first as a raw BaseResponse to get its
 * code, then as the full target type.
 */
package com.garvetia.zetutiyu.http.converter;

import com.google.gson.Gson;
import com.garvetia.zetutiyu.base.BaseResponse;
import com.garvetia.zetutiyu.exception.ApiException;
import com.garvetia.zetutiyu.ui.activity.login.RegisterActivity;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * @description: 数据解析
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory, so the same text can be parsed more than
        // once.
        String response = value.string();
        try {
            //解析获取code
            int ret = gson.fromJson(response, BaseResponse.class).getCode();
            // Code 0 means success, and the text is parsed into the full declared type, such as
            // BaseResponse<List<SlideshowBean>>.
            if (ret == 0) {
                return gson.fromJson(response, type);
            } else {
                // Any code other than 0 and 2 is thrown out of convert as an ApiException that
                // carries the code and the server's message.
                if (ret != 2) {
                    BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
                    throw new ApiException(ret, baseResponse.getMsg());
                } else {
                    //code 为 2 时跳转到注册页
                    com.blankj.utilcode.util.ActivityUtils.startActivity(RegisterActivity.class);
                    return null;
                }
            }
        } finally {
            // Runs on every path (success, exception or the code-2 return), so the body is always
            // closed.
            value.close();
        }
    }
}
