package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.PublicityMoreItem;

import java.util.List;

/**
 * 宣传栏板块更多列表
 */
public class PublicityMore {
    public interface View2 extends IView {
        /**
         * The view side of the publicity "more" list.
         */
        void showPublicityMore(List<PublicityMoreItem> list);
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * page comes before pageSize; both are ints, so swapping them still compiles.
         */
        void loadPublicityMore(String pid, int page, int pageSize);
    }
}
