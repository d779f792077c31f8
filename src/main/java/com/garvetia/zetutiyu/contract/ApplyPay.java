/*
 * Presenter declares pay, which takes an ApplyInfo, and applyAdd, which takes two Strings; View2
 * declares PaySuccess, which takes a PayBean, and AppplyAddSuccess, which takes a String result.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.PayBean;
import com.garvetia.zetutiyu.mvp.model.ApplyInfo;

/**
 * 信息审核支付
 */

public class ApplyPay {
    public interface View2 extends IView {
        void PaySuccess(PayBean payBean);
        void AppplyAddSuccess(String result);
    }
    public interface Presenter extends IPresenter<View2> {
        void pay(ApplyInfo applyInfo);
        /**
         * appliedTo comes before sendTo, and both are Strings, so swapping them still compiles.
         */
        void applyAdd(String appliedTo, String sendTo);
    }
}
