// Stand-in for Glide (com.bumptech.glide.RequestManager): starts requests with its default options.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    private final Context context;
    /**
     * Each Glide.with call here makes a new manager, so these defaults don't carry over; Glide
     * reuses one manager per Activity or Fragment, so its defaults last.
     */
    private final RequestOptions defaults = new RequestOptions();

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestManager applyDefaultRequestOptions(RequestOptions options) {
        defaults.apply(options);
        return this;
    }

    /** A request whose model is set next by load(String); the result is a Bitmap. */
    public RequestBuilder asBitmap() {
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

    /** Drops the view's pending request and its image. */
    public void clear(ImageView view) {
        RequestBuilder.TARGETS.remove(view);
        view.setImageDrawable(null);
    }
}
