// Stand-in for Glide (com.bumptech.glide.Glide): entry point handing out request managers.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Fragment fragment) {
        // This request is not tied to the fragment's lifecycle, unlike Glide's, which pauses and
        // clears it with the fragment.
        return new RequestManager(fragment.requireContext());
    }
}
