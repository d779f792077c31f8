// Stand-in for Butterknife (butterknife.c.g_2, the shortened butterknife.internal.Utils): same look-ups under short names.
package butterknife.c;

import android.view.View;

import butterknife.internal.Utils;

public class g_2 extends Utils {
    private g_2() {
    }

    public static View e(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return castView(view, id, who, cls);
    }
}
