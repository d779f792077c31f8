/*
 * Custom View that draws a compass dial from one azimuth in degrees. setVal stores it, updates the
 * accessibility text and asks for a redraw; onDraw draws a fixed ring, turns the canvas by the
 * negative azimuth to draw the N/E/S/W letters and the red needle, then restores it so the heading
 * text stays upright.
 */
package com.garvetia.zetutiyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A compass dial: the rose turns against the azimuth it is given, so N points north, and the
 * heading is written in the middle.
 */
public class ChaosCompassView extends View {

    private static final String[] DIRECTIONS = {"N", "E", "S", "W"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path needle = new Path();
    private float val;

    public ChaosCompassView(Context context) {
        super(context);
    }

    public ChaosCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVal(float azimuth) {
        val = azimuth;
        // The content description lets accessibility services read the heading.
        setContentDescription(heading());
        invalidate();
    }

    /** The heading in whole degrees, 0 to 359. */
    private String heading() {
        // Rounding and a double modulo map any value into 0..359: -10.4 gives -10, -10%360 = -10,
        // +360 = 350, 350%360 = 350; 725 gives 5.
        return (Math.round(val) % 360 + 360) % 360 + "°";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 80% of half the shorter side leaves a margin around the ring.
        float radius = Math.min(cx, cy) * 0.8f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 30);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        canvas.save();
        // A heading of 90 turns the rose 90 degrees counter-clockwise, so N sits at the left, as
        // it does when facing east.
        canvas.rotate(-val, cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each letter is drawn at the top, then the canvas turns 90 degrees clockwise, placing N,
        // E, S, W at top, right, bottom and left of the turned rose.
        for (int i = 0; i < 4; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            canvas.drawText(DIRECTIONS[i], cx, cy - radius * 0.75f, paint);
            canvas.rotate(90, cx, cy);
        }
        needle.reset();
        // The needle is drawn on the turned canvas, so it always points at N.
        needle.moveTo(cx, cy - radius * 0.6f);
        needle.lineTo(cx - radius / 12, cy);
        needle.lineTo(cx + radius / 12, cy);
        needle.close();
        paint.setColor(Color.RED);
        canvas.drawPath(needle, paint);
        // Restored before the heading text so it stays upright; the fill style and text size from
        // the loop still apply.
        canvas.restore();
        paint.setColor(Color.BLACK);
        canvas.drawText(heading(), cx, cy + radius * 0.4f, paint);
    }
}
