// Stand-in for Butterknife (butterknife.internal.Utils): view look-ups the _ViewBinding classes make.
package butterknife.internal;

import android.view.View;

public class Utils {
    protected Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        // Unlike Butterknife's message, this one omits the hint to mark optional views @Nullable
        // or @Optional.
        throw new IllegalStateException("Required view '" + getResourceEntryName(source, id) + "' with ID " + id
                + " for " + who + " was not found.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + getResourceEntryName(view, id) + "' with ID " + id
                    + " for " + who + " was of the wrong type.", e);
        }
    }

    private static String getResourceEntryName(View view, int id) {
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
