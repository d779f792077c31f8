// Stand-in for RMSwitch (com.rm.rmswitch.RMSwitch): a switch whose check changes go to its observers.
package com.rm.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.List;

public class RMSwitch extends Switch {

    public interface RMSwitchObserver {
        void onCheckStateChange(RMSwitch switchView, boolean isChecked);
    }

    private final List<RMSwitchObserver> observers = new ArrayList<>();

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((button, isChecked) -> {
            for (RMSwitchObserver observer : new ArrayList<>(observers)) {
                observer.onCheckStateChange(this, isChecked);
            }
        });
    }

    public void addSwitchObserver(RMSwitchObserver observer) {
        observers.add(observer);
    }
}
