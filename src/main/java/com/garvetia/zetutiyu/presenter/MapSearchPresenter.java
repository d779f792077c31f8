/*
 * Runs a paged track search for the current user and passes the result list to the view's
 * showSearchResults.
 */
package com.garvetia.zetutiyu.presenter;

import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseSubscriber;
import com.garvetia.zetutiyu.bean.MapSerachItem;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.MapSearch;
import com.garvetia.zetutiyu.util.RxSchedulers;
import com.garvetia.zetutiyu.http.RetrofitClient;

import java.util.List;

public class MapSearchPresenter extends BasePresenter<MapSearch.View2> implements MapSearch.Presenter {
    @Override
    public void searchMap(String name, String typeId, int page, int pageSize) {
        // The user id is read when searchMap is called, so each search uses whoever UserManager
        // holds at that moment. name, typeId, page and pageSize go to searchTrackList unchanged.
        String userId= UserManager.getUserId();
        addSubscription(RetrofitClient.getInstance().getApiService().searchTrackList(userId,name,typeId,page, pageSize)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseSubscriber<List<MapSerachItem>>(mRootView) {
                    @Override
                    public void onSuccess(List<MapSerachItem> mapSearchs) {
                        mRootView.showSearchResults(mapSearchs);
                    }
                }));
    }
}
