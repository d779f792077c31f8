// Stand-in for RMSwitch (com.rm.rmswitch): a switch whose check changes go to its observers.
package com.rm.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.List;

public class RMSwitch extends Switch {

    /** switch observer */
    public interface a {
        void a(RMSwitch rmSwitch, boolean isChecked);
    }

    private final List<a> observers = new ArrayList<>();

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((button, isChecked) -> {
            for (a observer : new ArrayList<>(observers)) {
                observer.a(this, isChecked);
            }
        });
    }

    /** add switch observer */
    public void j(a observer) {
        observers.add(observer);
    }
}
