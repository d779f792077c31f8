/*
 * Presenter offers two loads, one by a single id and one by matchId, mode and atbilstTypeId, while
 * View2 has a single method taking a PublicitydetailsBean.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.PublicitydetailsBean;

/**
 * 专栏详情
 */

public class PublicityDetail {
    public interface View2 extends IView {
        void PublicitySuccess(PublicitydetailsBean publicitydetailsBean);
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * Takes one id String, where loadPublicityDetail takes three.
         */
        void loadPublicity(String id);
        /**
         * matchId, mode and atbilstTypeId are all Strings, in that order.
         */
        void loadPublicityDetail(String matchId, String mode, String atbilstTypeId);
    }
}
