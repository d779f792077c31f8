/*
 * Fetches share data for an id on behalf of the current user and passes it to the view's
 * ShareSuccess.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.ShareBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.Share;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

public class SharePresenter extends BasePresenter<Share.View2> implements Share.Presenter {
    @Override
    public void shareItem(String id) {
        // The user id comes from UserManager at call time and is sent along with the id.
        String user=UserManager.getUserId();
        addSubscription(RetrofitClient.getInstance().getApiService().getTrackShare(user,id)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<ShareBean>(mRootView) {
                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        mRootView.ShareSuccess(shareBean);
                    }
                }));
    }
}
