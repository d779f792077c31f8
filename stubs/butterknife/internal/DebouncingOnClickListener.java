// Stand-in for Butterknife (butterknife.internal.DebouncingOnClickListener): drops a second click posted in the same frame.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        // a re-enable dropped with the queue it waited in (the main looper reset) holds no click off
        if (enabled || !MAIN.hasCallbacks(ENABLE_AGAIN)) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);

    /** A newly bound screen takes clicks, even if the frame that held the last click never ran. */
    public static void enableAgain() {
        enabled = true;
    }
}
