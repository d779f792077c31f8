/*
 * Requests one page of the list for pid and passes the items to showPublicityMore. page and
 * pageSize go to getGroupMatchList unchanged, so page numbering follows the server, and appending
 * or replacing pages is left to the view. Failures take BaseSubscriber's handling, and nothing is
 * checked for an empty page here.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.PublicityMoreItem;
import com.garvetia.zetutiyu.contract.PublicityMore;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

/**
 * Presenter for the "more" publicity list of one race category (pid), paged.
 */
public class PublicityMorePresenter extends BasePresenter<PublicityMore.View2> implements PublicityMore.Presenter {
    @Override
    public void loadPublicityMore(String pid, int page, int pageSize) {
        addSubscription(RetrofitClient.getInstance().getApiService().getGroupMatchList(pid,page,pageSize)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<List<PublicityMoreItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<PublicityMoreItem> items) {
                        mRootView.showPublicityMore(items);
                    }
                }));
    }
}
