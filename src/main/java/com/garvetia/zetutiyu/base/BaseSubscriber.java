/*
 * Rx observer that links a request to its IView. onStart cancels the request and shows a message
 * when the device is offline, and otherwise may show loading. onNext hides loading and passes the
 * value to onSuccess, while onError turns any Throwable into an ApiException and reports it
 * through the subclass hook, the view's onError and a message. Every callback does nothing when
 * the view is null.
 */
package com.garvetia.zetutiyu.base;

import android.os.Looper;

import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.base.sp.ZtLib;
import com.garvetia.zetutiyu.exception.ApiException;
import com.garvetia.zetutiyu.log.HttpLogger;
import com.garvetia.zetutiyu.util.NetworkChecker;

import io.reactivex.observers.DisposableObserver;

/**
 * Describe:          BaseSubscriber基类
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    private IView mRootView;
    /**
     * When false, onStart skips showLoading; hiding still happens on next, error and complete.
     */
    private boolean autoShowLoading = true;

    public BaseSubscriber(IView rootView) {
        this.mRootView = rootView;
    }

    public BaseSubscriber(IView rootView, boolean isShowLoading) {
        this.mRootView = rootView;
        this.autoShowLoading = isShowLoading;
    }

    /**
     * onStart uses this because the network check and loading dialog run only on the main thread.
     */
    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void onComplete() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // With no view, errors are neither logged nor passed to the subclass hook.
        if (mRootView == null)
            return;
        ApiException apiException;
        if (e instanceof ApiException) {
            HttpLogger.log("--> e instanceof ApiException err:" + e);
            apiException = (ApiException) e;
            // The subclass hook runs before the view's handler, and both receive the same
            // ApiException.
            onError(apiException);
            mRootView.onError(apiException);
            mRootView.showMessage(e.getMessage());
        } else {
            HttpLogger.log("--> e !instanceof ApiException err:" + e);
            // Non-API errors are converted first, so the view always receives an ApiException and
            // its message.
            apiException = ApiException.handleException(e);
            onError(apiException);
            mRootView.onError(apiException);
            mRootView.showMessage(apiException.getMessage());
        }
        // Loading is hidden last, after the error has been reported.
        mRootView.hideLoading();
    }

    /**
     * Loading is hidden before onSuccess, so onSuccess can open its own dialog without it being
     * closed right away.
     */
    @Override
    public void onNext(T t) {
        if (mRootView != null) {
            mRootView.hideLoading();
            onSuccess(t);
        }
    }

    /**
     * Called before any item arrives. Off the main thread the network check and loading display
     * are skipped entirely.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!this.isMainThread()) {
            return;
        }
        boolean isNetworkConnected = NetworkChecker.isNetworkConnected(
                ZtLib.getInstance().getContext());
        // When offline, the request is disposed before it runs and the view gets a message, so no
        // loading dialog is shown.
        if (!isNetworkConnected) {
            dispose();
            if (mRootView != null) {
                mRootView.showMessage("手机网络异常");
            }
            return;
        }
        if (mRootView != null && autoShowLoading) {
            mRootView.showLoading();
        }
    }

    public abstract void onSuccess(T t);
    /**
     * Optional subclass hook for failures, called before the view's onError.
     */
    public void onError(ApiException apiException){}

}
