package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.LoginBean;
import com.garvetia.zetutiyu.contract.Login;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

/**
 * Handles password login and the token login through loginByUnionid.
 */
public class LoginPresenter extends BasePresenter<Login.View2> implements Login.Presenter {
    /**
     * mobile, password and code are sent as given, and the LoginBean goes to LoginSuccess.
     * Nothing is stored here.
     */
    @Override
    public void login(String mobile, String password, String code) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .login(mobile, password, code)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<LoginBean>(mRootView) {
                    @Override
                    public void onSuccess(LoginBean baseBean) {
                        mRootView.LoginSuccess(baseBean);
                    }
                }));
    }

    /**
     * The token is sent to loginByUnionid, and the String payload goes to WxLoginSuccess unchanged.
     */
    @Override
    public void loginByWx(String token) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .loginByUnionid(token)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<String>(mRootView) {
                    @Override
                    public void onSuccess(String baseBean) {
                        mRootView.WxLoginSuccess(baseBean);
                    }
                }));
    }
}
