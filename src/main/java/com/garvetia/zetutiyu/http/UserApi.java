/*
 * Forwards each request unchanged and returns the chain's response; the place to add anything
 * every call needs.
 */
package com.garvetia.zetutiyu.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The API client's interceptor: requests go out as the presenters build them.
 */
public class UserApi implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
