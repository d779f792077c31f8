// Stand-in for AndroidPicker (cn.qqtheme.framework): OptionPicker, one wheel of options in a bottom dialog.
package cn.qqtheme.framework.c;

import android.app.Activity;
import android.widget.NumberPicker;

import cn.qqtheme.framework.popup.ConfirmPopup;

import java.util.List;

public class i_2<T> extends ConfirmPopup<NumberPicker> {
    private final List<T> items;
    private h_2.a listener;
    private NumberPicker wheel;
    private int selected;

    public i_2(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    /** item picked listener */
    public void W0(h_2.a listener) {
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
            listener.c(selected, String.valueOf(items.get(selected)));
        }
    }
}
