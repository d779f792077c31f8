package com.garvetia.zetutiyu.base;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe:          Presenter基类
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V mRootView;

    /**
     * Holds every subscription added through addSubscription so they can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void addSubscription(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V rootView) {
        this.mRootView = rootView;
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void detachView() {
        // The container is dropped here, so addSubscription must not be called after detachView
        // until the view is attached again.
        mRootView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();//解除订阅
            mCompositeDisposable = null;
        }
    }

    /**
     * Disposes the current subscriptions but keeps the view attached; later requests use a new container.
     */
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = new CompositeDisposable();
        }
    }
}
