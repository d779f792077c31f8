/*
 * Audio-only form of JzvdStd: both constructors hide the video surface and paint a dark grey
 * background in its place, leaving the standard controls to play the sound.
 */
package com.garvetia.zetutiyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * The player for voice marks: JzvdStd without its picture; a tap plays or pauses the sound.
 */
public class JzvdStdMp3 extends JzvdStd {

    public JzvdStdMp3(Context context) {
        super(context);
        // The surface exists only once the JzvdStd constructor has run, so it is hidden right
        // after super.
        surface.setVisibility(View.GONE);
        setBackgroundColor(Color.DKGRAY);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface.setVisibility(View.GONE);
        setBackgroundColor(Color.DKGRAY);
    }
}
