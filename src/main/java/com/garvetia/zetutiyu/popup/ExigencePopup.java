/*
 * Shows a popup built from popup_exigence whose set button closes it and opens an in-app web page
 * for the current user. The page address is LINKMAN_URL followed by the user id and a close flag.
 * It is put into a Bundle with a type value and passed to the MyWebView activity.
 */
package com.garvetia.zetutiyu.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;

import razerdp.basepopup.BasePopupWindow;

public class ExigencePopup extends BasePopupWindow {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.set_bt)
    TextView setBt;

    public ExigencePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_exigence);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        ButterKnife.bind(this, contentView);

        setBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the Bundle is built, so the popup is already closing
                // when the web activity starts.
                dismiss();
                Bundle bundle = new Bundle();
                // For user id 42 the value stored under "Url" is LINKMAN_URL followed by
                // "?uid=42&close=1"; the id is appended as is, without encoding.
                bundle.putString("Url", ApiUrls.LINKMAN_URL + "?uid=" + UserManager.getUserId() + "&close=1");
                bundle.putString("type", "1");
                ActivityUtils.startActivity(bundle, MyWebView.class);
            }
        });
    }
}
