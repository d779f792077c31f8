/*
 * Draws each picture of a ScrollPickerView as a square centred in its slot: the item at relative 0
 * at 90% of the slot's shorter side and fully opaque, every other one at 60% and half transparent.
 */
package com.garvetia.zetutiyu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

/**
 * A ScrollPickerView of pictures: the selected one full size, the others smaller and faded.
 */
public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    /**
     * One paint and box are reused for every item, so drawing makes no new objects; the filter
     * flag smooths the scaling.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF box = new RectF();

    public BitmapScrollPicker(Context context) {
        super(context);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, List<Bitmap> data, int position, int relative, float left, float itemWidth) {
        Bitmap bitmap = data.get(position);
        // A null bitmap leaves its slot empty.
        if (bitmap == null) {
            return;
        }
        // A slot 200 wide in a view 150 high gives min 150: 135 for the selected item, 90 for the
        // others.
        float size = Math.min(itemWidth, getHeight()) * (relative == 0 ? 0.9f : 0.6f);
        float cx = left + itemWidth / 2;
        float cy = getHeight() / 2f;
        box.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setAlpha(relative == 0 ? 255 : 128);
        // With a null source rect the whole bitmap is scaled into the square box, so a non-square
        // picture is stretched.
        canvas.drawBitmap(bitmap, null, box, paint);
    }
}
