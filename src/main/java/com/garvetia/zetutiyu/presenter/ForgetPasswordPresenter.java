/*
 * Resets a password. The mobile number, new password and verification code go to updatePassword,
 * and on success the view's ForgetSuccess is called with no data.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.contract.ForgetPassword;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPassword.View2> implements ForgetPassword.Presenter {
    @Override
    public void forgetPassword(String mobile, String password, String code) {
        // No user id is sent, so the account is identified only by the mobile number.
        addSubscription(RetrofitClient.getInstance().getApiService()
                .updatePassword(mobile, password, code)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<Object>(mRootView) {
                    @Override
                    public void onSuccess(Object baseBean) {
                        // The Object payload is discarded, and only the fact of success reaches
                        // the view.
                        mRootView.ForgetSuccess();
                    }
                }));
    }
}
