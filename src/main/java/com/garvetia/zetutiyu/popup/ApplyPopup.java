/*
 * Shows a popup built from the popup_normal layout, whose button opens the payment screen and
 * whose close icon only dismisses it. The popup library takes the inflated view from
 * onCreateContentView and then passes it to onViewCreated, where ButterKnife fills the bound
 * fields before any listener is attached.
 */
package com.garvetia.zetutiyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.ui.activity.home.PayActivity;

import razerdp.basepopup.BasePopupWindow;

public class ApplyPopup extends BasePopupWindow {

    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.yd_bt)
    Button ydBt;
    @BindView(R.id.close_bt)
    ImageView closeBt;


    public ApplyPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_normal);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // Must run before the listeners are set, because ydBt and closeBt stay null until they are
        // bound here.
        ButterKnife.bind(this, contentView);

        ydBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment activity is started before dismiss, so the popup closes only after
                // navigation has begun.
                ActivityUtils.startActivity(PayActivity.class);
                dismiss();
            }
        });
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
