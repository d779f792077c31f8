/*
 * Presenter runs a paged item search, and View2 takes the SearchItem list.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.SearchItem;

import java.util.List;

/**
 * 搜索
 */

public class Search {
    public interface View2 extends IView {
        void SearchSuccess(List<SearchItem> list);
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * The order is matchId, userName, mode, atbilstTypeId, then page and pageSize;
         * neighbouring arguments of the same type can be swapped without a compile error.
         */
        void searchItems(String matchId, String userName, String mode, String atbilstTypeId, int page, int pageSize);
    }
}
