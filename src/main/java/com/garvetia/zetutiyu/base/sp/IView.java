/*
 * Callbacks a view offers its presenters: loading indicator, messages, API errors.
 */
package com.garvetia.zetutiyu.base.sp;

import com.garvetia.zetutiyu.exception.ApiException;

public interface IView
{
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void onError(ApiException e);
}
