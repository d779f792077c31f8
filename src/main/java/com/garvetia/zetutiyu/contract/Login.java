/*
 * Presenter declares login, which takes three Strings, and loginByWx, which takes a single code.
 * View2 declares LoginSuccess, which takes a LoginBean, and WxLoginSuccess, which takes only a
 * String result.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.LoginBean;

/**
 * 登录
 */

public class Login {
    public interface View2 extends IView {
        void LoginSuccess(LoginBean loginBean);
        void WxLoginSuccess(String result);
    }
    public interface Presenter extends IPresenter<View2> {
        /**
         * Three String arguments in the order mobile, password, code.
         */
        void login(String mobile, String password, String code);
        void loginByWx(String code);
    }
}
