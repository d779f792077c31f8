/*
 * Sends a verification-code request and reports nothing to the view on success. The request itself
 * is the only output, plus whatever BaseSubscriber does on failure.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.contract.AccountBind;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

/**
 * Implements the AccountBind contract by sending mobile and updateType to sendVerificationCode.
 */
public class FeedbackPresenter extends BasePresenter<AccountBind.View2> implements AccountBind.Presenter {
    @Override
    public void sendVerificationCode(String mobile, String updateType) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .sendVerificationCode(mobile, updateType)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    // The empty onSuccess ignores the payload, so the view gets no confirmation
                    // that the code was sent.
                    @Override
                    public void onSuccess(Object baseBean) {
                    }
                }));
    }
}
