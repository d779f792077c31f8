// Stand-in for Glide (com.bumptech.glide.RequestManager): starts requests with its default options.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.r.h_2;

public class RequestManager {
    private final Context context;
    private final h_2 defaults = new h_2();

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestManager V(h_2 options) {
        defaults.apply(options);
        return this;
    }

    /** A request whose model is set next by q(String); the result is a Bitmap. */
    public RequestBuilder u() {
        return new RequestBuilder(context, null).apply(defaults);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(context, url).apply(defaults);
    }

    public RequestBuilder load(int resourceId) {
        return new RequestBuilder(context, resourceId).apply(defaults);
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(context, uri).apply(defaults);
    }

    public RequestBuilder q(String url) {
        return load(url);
    }

    public RequestBuilder l(int resourceId) {
        return load(resourceId);
    }

    /** Drops the view's pending request and its image. */
    public void clear(ImageView view) {
        RequestBuilder.TARGETS.remove(view);
        view.setImageDrawable(null);
    }
}
