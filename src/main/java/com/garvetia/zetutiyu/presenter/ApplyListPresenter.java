package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.ApplyItem;
import com.garvetia.zetutiyu.contract.ApplyList;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

/**
 * Loads a page of apply items.
 */
public class ApplyListPresenter extends BasePresenter<ApplyList.View2> implements ApplyList.Presenter {
    /**
     * status, page and size pass through unchanged, and the request carries no user id. The list
     * goes to showApplyList as returned.
     */
    @Override
    public void loadApplyList(String status, int page, int size) {
        addSubscription(RetrofitClient.getInstance().getApiService()
                .getMatchList(status, page, size)
                .compose(RxSchedulers.dataTransformer())
                .compose(RxSchedulers.ioMainScheduler())
                .subscribeWith(new BaseSubscriber<List<ApplyItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<ApplyItem> baseBean) {
                        mRootView.showApplyList(baseBean);
                    }
                }));
    }
}
