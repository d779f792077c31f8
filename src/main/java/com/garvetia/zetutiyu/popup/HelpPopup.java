/*
 * Popup that only inflates the popup_help layout, with no bound views or click handling of its
 * own.
 */
package com.garvetia.zetutiyu.popup;

import android.content.Context;
import android.view.View;

import com.garvetia.zetutiyu.R;

import razerdp.basepopup.BasePopupWindow;

public class HelpPopup extends BasePopupWindow {


    public HelpPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_help);
    }
}
