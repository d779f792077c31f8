/*
 * Holds the data list, the selected index and the live drag offset, and leaves the drawing of each
 * item to a subclass through drawItem. onDraw lays out seven slots, one beyond each visible edge,
 * shifted by the drag distance. onTouchEvent records that distance while moving and, on release,
 * turns it or the tap position into a new selection and notifies the listener. positionAt is the
 * single place that maps a slot to a data index, with or without wrap-around.
 */
package com.garvetia.zetutiyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal picker showing five items around the selected one. Dragging moves the selection
 * by whole items, a tap selects the item tapped; with circulation on it wraps at the ends.
 */
public abstract class ScrollPickerView<T> extends View {

    private static final int VISIBLE = 5;
    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private boolean circulation;
    private float downX;
    private float moveX;
    private OnSelectedListener listener;

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView view, int position);
    }

    public ScrollPickerView(Context context) {
        super(context);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<T> data) {
        // A null list becomes empty, and the caller's list is kept by reference. The selection
        // always resets to the first item.
        this.data = data == null ? new ArrayList<>() : data;
        selectedPosition = 0;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        // Out-of-range positions are ignored silently, and with empty data every position is
        // ignored.
        if (position >= 0 && position < data.size()) {
            selectedPosition = position;
            invalidate();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Draws item position of data in the box from left to left + itemWidth; relative is its
     * slot from the selected one (0 selected).
     */
    protected abstract void drawItem(Canvas canvas, List<T> data, int position, int relative, float left, float itemWidth);

    private float itemWidth() {
        // Five equal slots across the view, so a width of 500 px gives 100 px per item.
        return getWidth() / (float) VISIBLE;
    }

    /**
     * The data position of the item that is offset slots from the selected one, or -1.
     */
    private int positionAt(int offset) {
        int position = selectedPosition + offset;
        // The double modulo keeps the result non-negative. With 4 items and selection 0, offset -1
        // gives (-1 % 4 + 4) % 4 = 3, the last item.
        if (circulation && !data.isEmpty()) {
            return ((position % data.size()) + data.size()) % data.size();
        }
        // Without wrap-around, a slot past either end has no item; it returns -1, and onDraw skips
        // it.
        return position >= 0 && position < data.size() ? position : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = itemWidth();
        // Slots run from -3 to 3. The two extra slots let items slide in from outside the view
        // while dragging.
        for (int slot = -VISIBLE / 2 - 1; slot <= VISIBLE / 2 + 1; slot++) {
            int position = positionAt(slot);
            if (position >= 0) {
                // Slot 0 starts 2 widths in. With 100 px items the selected item spans 200 to 300
                // px and slot -3 starts at -100 px, and a 30 px drag moves every item 30 px right.
                drawItem(canvas, data, position, slot, (VISIBLE / 2 + slot) * width + moveX, width);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX() - downX;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float width = itemWidth();
                // A drag under a quarter item counts as a tap and selects the slot under the
                // finger: a tap at x=420 with 100 px items gives 4 - 2 = 2 slots right. A longer
                // drag moves the selection against the drag by whole items: moveX of -160 rounds
                // to -2, so the selection moves 2 items right.
                int offset = Math.abs(moveX) < width / 4
                        ? (int) (event.getX() / width) - VISIBLE / 2
                        : -Math.round(moveX / width);
                // The drag offset is reset before the redraw, so the items snap back to their
                // slots around the new selection.
                moveX = 0;
                int position = positionAt(offset);
                if (position < 0) {
                    // Without wrap-around, a move past either end clamps to the nearest end. With
                    // empty data this yields 0, but the guard below keeps it from being applied.
                    position = Math.max(0, Math.min(data.size() - 1, selectedPosition + offset));
                }
                // This runs before the selection changes, so click listeners still see the old
                // selected position.
                performClick();
                // On every release over non-empty data the selection is set and the listener
                // fires, even when the position has not changed.
                if (!data.isEmpty()) {
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onSelected(this, position);
                    }
                }
                invalidate();
                return true;
            default:
                // Any other action, such as ACTION_CANCEL, drops the drag without changing the
                // selection.
                moveX = 0;
                invalidate();
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
