/*
 * Presenter searches by a name and a typeId with paging, and View2 takes a list of MapSerachItem,
 * the same item type that TrackDetail.View2 receives one at a time.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.MapSerachItem;

import java.util.List;

public class MapSearch {
    public interface View2 extends IView {
        void showSearchResults(List<MapSerachItem> list);
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * name comes before typeId, then page and pageSize.
         */
        void searchMap(String name, String typeId, int page, int pageSize);
    }
}
