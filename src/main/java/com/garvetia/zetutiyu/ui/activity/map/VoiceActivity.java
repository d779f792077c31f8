/*
 * Screen for naming a map mark after a voice, video or photo has been captured. Callers fill the
 * static fields through the setters before starting it, and initViewAndData then picks the preview
 * by type and opens the title popup at once. The popup's confirm button stores the trimmed title
 * and content. The screen's own confirm button then posts a MarkEvent carrying those texts plus
 * the media for the current type, and closes. Because the fields are static, values from an
 * earlier launch stay in place until a setter overwrites them.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.event.MarkEvent;
import com.garvetia.zetutiyu.popup.MapTPopup;

import org.greenrobot.eventbus.EventBus;

public class VoiceActivity extends BaseActivity {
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
    @BindView(R.id.type_iv)
    ImageView typeIv;
    @BindView(R.id.dismiss_bt)
    TextView dismissBt;
    @BindView(R.id.qr_bt)
    TextView qrBt;
    @BindView(R.id.bt_rl)
    RelativeLayout btRl;
    @BindView(R.id.title_bt)
    TextView titleBt;
    @BindView(R.id.ns)
    NestedScrollView ns;
    /**
     * Shared by every instance and kept between launches; it is used as preview and payload only
     * when type is 4.
     */
    private static Bitmap bitmap;
    private static String time = "";
    /**
     * Selects both the preview and the shape of the MarkEvent (2 posts voiceUrl, 3 posts the video
     * cover, 4 posts this bitmap); it defaults to 2 and keeps whatever value was set last.
     */
    private static int type = 2;
    private static String voiceUrl = "";
    /**
     * Stays empty until the popup's confirm accepts a non-blank title, and the qr_bt handler
     * refuses to post while it is still empty.
     */
    private String markTitle = "";
    private String markContent = "";
    MapTPopup popup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice;
    }

    public static void setTime(String time) {
        VoiceActivity.time = time;
    }

    public static void setBitmap(Bitmap bitmap) {
        VoiceActivity.bitmap = bitmap;
    }

    public static void setType(int type) {
        VoiceActivity.type = type;
    }

    public static void setVoiceurl(String url) {
        voiceUrl = url;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.BLACK);
        titleTv.setText("添加标注点");
        titleTv.setTextColor(Color.WHITE);
        titleRl.setBackgroundColor(Color.BLACK);
        // Type 3 draws the preview from AppConfig.VIDEO_PATH through loadCoverBd. Any type other
        // than 3 or 4 falls back to the fixed voice background.
        if (type == 3) {
            loadCoverBd(typeIv, AppConfig.VIDEO_PATH, 1L);
        } else if (type == 4) {
            typeIv.setImageBitmap(bitmap);
        } else {
            typeIv.setImageResource(R.mipmap.map_voice_bg);
        }
        // Runs last so the popup opens over a fully set-up screen and asks for the title straight
        // away.
        initPopup();
    }

    @OnClick({R.id.back_bt, R.id.dismiss_bt, R.id.qr_bt, R.id.title_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
            case R.id.dismiss_bt:
                finish();
                break;
            case R.id.title_bt:
                popup.showPopupWindow();
                break;
            case R.id.qr_bt:
                // A title made only of spaces never gets this far, because the popup trims it and
                // rejects it before storing.
                if (!markTitle.equals("")) {
                    // A zero delay still defers the work to a later pass of the main message
                    // queue, so posting and finishing happen after this click handler returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (type == 2) {
                                EventBus.getDefault().post(new MarkEvent(2, markTitle, markContent, time, voiceUrl));
                            } else if (type == 3) {
                                // Requires typeIv to hold a BitmapDrawable. The same bitmap is
                                // read back twice, once to be saved and once to be attached to the
                                // event along with the image and video paths.
                                saveBitmapFile(((BitmapDrawable) typeIv.getDrawable()).getBitmap());
                                EventBus.getDefault().post(new MarkEvent(3, markTitle, markContent, AppConfig.IMAGE_PATH, AppConfig.VIDEO_PATH, time, ((BitmapDrawable) typeIv.getDrawable()).getBitmap()));
                            } else if (type == 4) {
                                saveBitmapFile(bitmap);
                                EventBus.getDefault().post(new MarkEvent(4, markTitle, markContent, AppConfig.IMAGE_PATH, "", time, bitmap));
                            }
                            // Reached for every type, so a type outside 2 to 4 closes the screen
                            // without posting any MarkEvent.
                            finish();
                        }
                    }, 0);
                } else {
                    ToastUtils.showShort("请输入标题");
                }
                break;
        }
    }

    /**
     * The popup's confirm and dismiss buttons share ids with the screen's buttons, but they are
     * looked up inside the popup's content view, not the activity.
     */
    private void initPopup() {
        popup = new MapTPopup(this);
        View view = popup.getContentView();
        TextView dismissView = view.findViewById(R.id.dismiss_bt);
        TextView qrView = view.findViewById(R.id.qr_bt);
        EditText titleEt = view.findViewById(R.id.title_et);
        EditText contentEt = view.findViewById(R.id.content_et);
        qrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!titleEt.getText().toString().trim().equals("")) {
                    KeyboardUtils.hideSoftInput(qrView);
                    markTitle = titleEt.getText().toString().trim();
                    markContent = contentEt.getText().toString().trim();
                    // Shows both texts joined by a comma; for example, title Gate and content
                    // North give Gate,North, and an empty content leaves a trailing comma.
                    titleBt.setText(markTitle + "," + markContent);
                    popup.dismiss();
                } else {
                    ToastUtils.showShort("请输入标题");
                }
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                KeyboardUtils.hideSoftInput(dismissView);
            }
        });
        popup.showPopupWindow();
    }
}
