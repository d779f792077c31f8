/*
 * Previews a photo and, on confirmation, passes it on to VoiceActivity. The caller stores the
 * PictureResult with the static setPictureResult before starting this screen; initViewAndData
 * reads it, closes at once if it is missing, and otherwise decodes it to a bitmap in a callback
 * for display. Confirm gives the bitmap and fixed type and time values to VoiceActivity's static
 * setters, starts it, and finishes both this screen and ShootActivity.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;

public class PictureActivity extends BaseActivity {

    @BindView(R.id.picture_iv)
    ImageView pictureIv;
    @BindView(R.id.cancel_bt)
    ImageView cancelBt;
    @BindView(R.id.notarize_bt)
    ImageView notarizeBt;
    public Bitmap bitmap;
    /**
     * Static handoff from the caller, because the result is not passed in an intent. Only
     * setPictureResult assigns it, so it keeps the last result until the next call.
     */
    private static PictureResult pendingPicture;
    public static void setPictureResult(@Nullable PictureResult result) {
        pendingPicture = result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        PictureResult pictureResult = pendingPicture;
        if (pictureResult == null) {
            finish();
            return;
        }
        // The bitmap is bounded to 1000 by 1000. bitmap stays null until the callback runs, so a
        // confirm before then passes null on.
        pictureResult.toBitmap(1000, 1000, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                pictureIv.setImageBitmap(bitmap);
                PictureActivity.this.bitmap = bitmap;
            }
        });


    }

    @OnClick({R.id.cancel_bt, R.id.notarize_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_bt:
                finish();
                break;
            case R.id.notarize_bt:
                // The values are set before the start call, so they are in place when
                // VoiceActivity starts.
                VoiceActivity.setType(4);
                VoiceActivity.setBitmap(bitmap);
                VoiceActivity.setTime("0");
                com.blankj.utilcode.util.ActivityUtils.startActivity(VoiceActivity.class);
                finish();
                // ShootActivity is closed as well, so it does not stay behind VoiceActivity in the
                // back stack.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(ShootActivity.class);
                break;
        }
    }
}
