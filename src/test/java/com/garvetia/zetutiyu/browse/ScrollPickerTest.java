/*
 * Exercises BitmapScrollPicker directly: seven icons laid out 500 px wide give five 100 px slots,
 * with the selected icon in the middle one, from x 200 to 300. drag() sends down, move and up
 * events; a down and up with little movement counts as a tap, and every selection change is
 * recorded through the listener. The tests cover taps on a side slot, drags by whole icons stopped
 * at both ends, and the circular mode in which positions wrap around.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garvetia.zetutiyu.widget.BitmapScrollPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The mark viewers' icon strip: five slots 100 px wide around the selected icon. */
@RunWith(RobolectricTestRunner.class)
public class ScrollPickerTest {

    private BitmapScrollPicker picker;
    private final List<Integer> selected = new ArrayList<>();

    @Before
    public void setUp() {
        picker = new BitmapScrollPicker(RuntimeEnvironment.getApplication());
        List<Bitmap> icons = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            icons.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
        picker.setData(icons);
        // Laying the view out by hand gives it a size without a parent, which the slot arithmetic
        // depends on.
        picker.layout(0, 0, 500, 80);
        picker.setOnSelectedListener((view, position) -> selected.add(position));
    }

    private void drag(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 40, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 40, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 40, 0));
    }

    @Test
    public void aTapSelectsTheIconTappedAndClicks() {
        boolean[] clicked = {false};
        picker.setOnClickListener(v -> clicked[0] = true);
        picker.setSelectedPosition(3);
        // A 10 px move still counts as a tap; x 420 falls in the slot two right of centre, so 3
        // becomes 5, the listener hears 5 and the click listener runs.
        drag(420, 430);
        assertEquals(5, picker.getSelectedPosition());
        assertEquals(5, (int) selected.get(0));
        assertTrue(clicked[0]);
        // A tap on the middle slot keeps the selection where it is.
        drag(250, 250);
        assertEquals(5, picker.getSelectedPosition());
    }

    @Test
    public void aDragMovesByWholeIconsAndStopsAtTheEnds() {
        picker.setSelectedPosition(3);
        // Dragging 210 px left moves two whole icons forward: 3 becomes 5.
        drag(400, 190);
        assertEquals(5, picker.getSelectedPosition());
        // Dragging 300 px right moves three icons back: 5 becomes 2.
        drag(100, 400);
        assertEquals(2, picker.getSelectedPosition());
        // 390 px right reaches further than the two icons left before the start, so the selection
        // stops at 0.
        drag(100, 490);
        assertEquals(0, picker.getSelectedPosition());
        // Position 9 lies beyond the last index, 6, and the selection remains 0.
        picker.setSelectedPosition(9);
        assertEquals(0, picker.getSelectedPosition());
    }

    @Test
    public void withCirculationTheEndsMeet() {
        picker.setIsCirculation(true);
        // In circular mode, 90 px right from 0 moves one icon back and wraps to 6.
        drag(300, 390);
        assertEquals(6, picker.getSelectedPosition());
        // x 20 falls in the leftmost slot, two left of centre: 6 becomes 4.
        drag(20, 20);
        assertEquals(4, picker.getSelectedPosition());
        // 300 px left moves three icons forward: 4 + 3 = 7 wraps around to 0.
        drag(400, 100);
        assertEquals(0, picker.getSelectedPosition());
    }
}
