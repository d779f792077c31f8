/*
 * Loads two independent items for the profile screen. The "contact.us" config entry goes to
 * ProtocolMySuccess, and the current user's info goes to UserInfoSuccess. Each is reported only on
 * success.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.MyUserBean;
import com.garvetia.zetutiyu.bean.ProtocolBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.UserInfo;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

public class ProfilePresenter extends BasePresenter<UserInfo.View2> implements UserInfo.Presenter {
    @Override
    public void loadProtocolMy() {
        // Uses the same config endpoint as other screens, selected here by the fixed key.
        addSubscription(RetrofitClient.getInstance().getApiService().getConfigById("contact.us")
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<ProtocolBean>(mRootView) {
                    @Override
                    public void onSuccess(ProtocolBean bean) {
                        mRootView.ProtocolMySuccess(bean);
                    }
                }));
    }

    @Override
    public void loadUserInfo() {
        // The id is read at call time, so the request is for whoever UserManager holds at that
        // moment.
        String user= UserManager.getUserId();
        addSubscription(RetrofitClient.getInstance().getApiService().getUserInfo(user)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<MyUserBean>(mRootView,false) {
                    @Override
                    public void onSuccess(MyUserBean bean) {
                        mRootView.UserInfoSuccess(bean);
                    }
                }));
    }
}
