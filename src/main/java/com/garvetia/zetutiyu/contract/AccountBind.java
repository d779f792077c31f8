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
         * phone comes before code, and both are Strings.
         */
        void bindAccount(String phone, String code);
    }
}
