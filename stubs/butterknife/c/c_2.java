// Stand-in for Butterknife (butterknife.c.c_2, the shortened DebouncingOnClickListener): a(View) is doClick.
package butterknife.c;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class c_2 extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
