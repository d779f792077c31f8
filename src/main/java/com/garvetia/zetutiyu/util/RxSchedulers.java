/*
 * Reusable ObservableTransformers for network calls, applied with compose(): one runs the work on
 * the io scheduler and delivers on the Android main thread, the other turns a BaseResponse into
 * its data or an ApiException. ioMainScheduler and dataTransformer are aliases of these two, and
 * responseTransformer passes responses on unchanged.
 */
package com.garvetia.zetutiyu.util;

import com.garvetia.zetutiyu.base.BaseResponse;
import com.garvetia.zetutiyu.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenters' Rx steps: work on io, answer on the main thread, and unwrap a BaseResponse.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn moves the request off the main thread; observeOn lets subscribers touch
        // views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioMainScheduler() {
        return applySchedulers();
    }

    /**
     * BaseResponse to its data; an error when the answer is not ok. A null data (answers that
     * carry none) becomes a plain Object, since RxJava can't emit null.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isOk()) {
                // A non-ok answer reaches subscribers in onError, carrying the server's code and
                // message, and never in onNext.
                return Observable.error(new ApiException(response.getCode(), response.getMsg()));
            }
            T data = response.getData();
            // The placeholder only signals success; a subscriber that reads it as a real T gets a
            // ClassCastException.
            return Observable.just(data != null ? data : (T) new Object());
        });
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> dataTransformer() {
        return handleResult();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> responseTransformer() {
        // The whole response goes on as it is, so the subscriber must check its code itself.
        return upstream -> upstream;
    }
}
