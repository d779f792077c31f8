/*
 * Shows a popup built from popup_gj with a title, content text, a dismiss button, a save button
 * and a set area. Within this class only the dismiss button gets a click handler, and it just
 * closes the popup.
 */
package com.garvetia.zetutiyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetia.zetutiyu.R;

import razerdp.basepopup.BasePopupWindow;

public class MapGjPopup extends BasePopupWindow {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.dismiss_bt)
    TextView dismissBt;
    @BindView(R.id.save_bt)
    TextView saveBt;
    @BindView(R.id.set_bt)
    LinearLayout setBt;

    public MapGjPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_gj);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // Binding must come first, because dismissBt is null until ButterKnife assigns it.
        ButterKnife.bind(this, contentView);

        dismissBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
