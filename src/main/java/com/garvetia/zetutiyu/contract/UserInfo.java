/*
 * Presenter declares two loads with no arguments. View2 takes a MyUserBean and a ProtocolBean, the
 * second through ProtocolMySuccess, a method that Registration.View2 declares too.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.MyUserBean;
import com.garvetia.zetutiyu.bean.ProtocolBean;

public class UserInfo {
    public interface View2 extends IView {
        void UserInfoSuccess(MyUserBean myUserBean);
        void ProtocolMySuccess(ProtocolBean protocolBean);

    }
    public interface Presenter extends IPresenter<View2> {
        void loadUserInfo();
        void loadProtocolMy();
    }
}
