// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.SinglePicker): one wheel of options in a bottom dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import cn.qqtheme.framework.popup.ConfirmPopup;

import java.util.List;

public class SinglePicker<T> extends ConfirmPopup<NumberPicker> {
    private final List<T> items;
    private OptionPicker.OnOptionPickListener listener;
    private NumberPicker wheel;
    /**
     * Starts at 0 and changes only on submit, so reopening shows the last pick; SinglePicker also
     * sets it with setSelectedIndex.
     */
    private int selected;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemPickListener(OptionPicker.OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected NumberPicker makeCenterView() {
        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!items.isEmpty()) {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(names);
            wheel.setMaxValue(names.length - 1);
            wheel.setValue(Math.min(selected, names.length - 1));
            wheel.setWrapSelectorWheel(cycle);
        }
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (items.isEmpty()) {
            return;
        }
        selected = wheel.getValue();
        if (listener != null) {
            listener.onOptionPicked(selected, String.valueOf(items.get(selected)));
        }
    }
}
