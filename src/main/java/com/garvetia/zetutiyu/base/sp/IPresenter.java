/*
 * Contract for presenters that attach to and detach from a view V.
 */
package com.garvetia.zetutiyu.base.sp;

public interface IPresenter<V extends IView>
{
    void attachView(V iView);
    void  detachView();
}
