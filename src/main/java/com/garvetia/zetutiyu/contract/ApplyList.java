package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.ApplyItem;

import java.util.List;

/**
 * 审核列表
 */

public class ApplyList {
    /**
     * Callback side of the paged apply list.
     */
    public interface View2 extends IView {
        void showApplyList(List<ApplyItem> list);
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * page and pageSize are both ints, so swapping them still compiles.
         */
        void loadApplyList(String pid, int page, int pageSize);
    }
}
