// Stand-in for Butterknife (butterknife.internal.DebouncingOnClickListener): drops a second click until the main looper has run once more.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static Handler main;

    /**
     * Empty: its pending post blocks clicks, where Butterknife's runnable resets a static enabled
     * flag.
     */
    private static final Runnable ENABLE_AGAIN = () -> { };

    /** Clicks are taken again once ENABLE_AGAIN has left the main queue (run, or dropped with the queue). */
    @Override
    public final void onClick(View v) {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        if (!main.hasCallbacks(ENABLE_AGAIN)) {
            main.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
