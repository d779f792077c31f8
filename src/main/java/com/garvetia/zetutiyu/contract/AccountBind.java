package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;

/**
 * 账号绑定
 */

public class AccountBind {
    /**
     * Declares nothing beyond what IView already has.
     */
    public interface View2 extends IView {

    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * mobile comes before updateType, and both are Strings.
         */
        void sendVerificationCode(String mobile, String updateType);
    }
}
