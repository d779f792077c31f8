/*
 * Connects Gson to Retrofit in both directions. Every response type gets a
 * GsonResponseBodyConverter, which checks the envelope code. Every request body type gets a
 * GsonRequestBodyConverter, whose TypeAdapter is looked up once, when the converter is created.
 */
package com.garvetia.zetutiyu.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @description: 解析工厂
 */
public final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    /**
     * A null Gson is rejected here, so neither converter ever holds a null Gson.
     */
    private GsonConverterFactory(Gson gson) {
        if(gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            this.gson = gson;
        }
    }

    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This never returns null, so Retrofit never consults a factory registered after this one
        // for responses.
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The type is known only at runtime, so a raw TypeAdapter is passed unchecked into the
        // generic converter.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

}
