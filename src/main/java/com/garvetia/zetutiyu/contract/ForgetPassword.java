package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;

/**
 * 忘记密码
 */

public class ForgetPassword {
    public interface View2 extends IView {
        /**
         * ForgetSuccess carries no data.
         */
        void ForgetSuccess();
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * All three arguments are Strings; keep the order mobile, password, code.
         */
        void forgetPassword(String mobile, String password, String code);
    }
}
