/*
 * Edits a recorded route before it is used further. A caller hands over the PathRecord through the
 * static setBean and then starts this activity. initViewAndData styles the title bar and fills the
 * name field with the record's end time in yyyy-MM-dd HH:mm:ss form, plus its type, start name and
 * end name. Confirming copies the trimmed name, origin and terminus back into the same record,
 * hides the keyboard, posts the record on the default EventBus and finishes. Back finishes without
 * changing the record.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.PathRecord;

import org.greenrobot.eventbus.EventBus;

public class TrackActivity extends BaseActivity {
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.track_name_et)
    EditText trackNameEt;
    @BindView(R.id.track_type_et)
    EditText trackTypeEt;
    @BindView(R.id.track_origin_et)
    EditText trackOriginEt;
    @BindView(R.id.track_terminus_et)
    EditText trackTerminusEt;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_track;
    }

    /**
     * Static, so it outlives the activity and must be set by setBean before launch. If it is null,
     * initViewAndData fails on its first getter call.
     */
    private static PathRecord pathRecord;
    public static void setBean(PathRecord pathRecord){
        TrackActivity.pathRecord=pathRecord;
    }

    String defaultName = "";
    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        Glide.with(this).load(R.mipmap.finish_icon).into(backBt);

        setStatusBar(Color.WHITE);
        titleTv.setText("编辑路线");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        rightTextBt.setText("确定");
        rightTextBt.setTextColor(Color.parseColor("#18A4FB"));

        titleRl.setBackgroundColor(Color.WHITE);

        trackNameEt.setText(TimeUtils.millis2String(pathRecord.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
        trackTypeEt.setText(pathRecord.getTypeName());
        trackOriginEt.setText(pathRecord.getmStartName());
        trackTerminusEt.setText(pathRecord.getmEndName());
    }

    @OnClick({R.id.back_bt, R.id.right_text_bt,R.id.track_type_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.right_text_bt:
                // The type field is not read back, so only name, origin and terminus change. A
                // field the user emptied is stored as an empty string.
                pathRecord.setName(trackNameEt.getText().toString().trim());
                pathRecord.setmStartName(trackOriginEt.getText().toString().trim());
                pathRecord.setmEndName(trackTerminusEt.getText().toString().trim());
                KeyboardUtils.hideSoftInput(rightTextBt);
                // The posted object is the same instance that was handed to setBean, so
                // subscribers receive it with the edits already applied.
                EventBus.getDefault().post(pathRecord);
                finish();
                break;

        }
    }
    int selectedIndex;
    SinglePicker<String> optionPicker;

}
