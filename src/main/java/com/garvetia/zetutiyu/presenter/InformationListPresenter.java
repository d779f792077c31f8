/*
 * Loads one page of information items for a given type through getRealInfoByPid and passes the
 * list to showHomeInformation. The type string, page and size are sent unchanged, and failures go
 * through BaseSubscriber only, with no extra callback.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.HomeInformationItem;
import com.garvetia.zetutiyu.contract.HomeInformation;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

public class InformationListPresenter extends BasePresenter<HomeInformation.View2> implements HomeInformation.Presenter {

    @Override
    public void loadHomeInformation(String type, int page, int size) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getRealInfoByPid(type, page, size)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<List<HomeInformationItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<HomeInformationItem> baseBean) {
                        // An empty list is passed on as well, since no size check is made here.
                        mRootView.showHomeInformation(baseBean);
                    }
                }));
    }
}
