// Stand-in for Glide (com.bumptech.glide.RequestBuilder): decodes off the main thread, transforms, sets the ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder extends RequestOptions {
    /** The request each view waits for; a later into() on the same view replaces it. Main thread only. */
    static final Map<ImageView, Object> TARGETS = new WeakHashMap<>();

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context.getApplicationContext();
        this.model = model;
    }

    @Override
    public RequestBuilder apply(RequestOptions options) {
        super.apply(options);
        return this;
    }

    public RequestBuilder placeholder(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    @Override
    public RequestBuilder centerCrop() {
        super.centerCrop();
        return this;
    }

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer && crop == 0 && corners == null) {
            TARGETS.remove(view);
            view.setImageResource((Integer) model);
            return;
        }
        Object token = new Object();
        TARGETS.put(view, token);
        showPlaceholder(view);
        // The sizes are read once at this call, so a view that is not laid out yet gives 0 and
        // gets no center crop; Glide instead waits for the view's layout before it loads.
        int width = view.getWidth();
        int height = view.getHeight();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap;
            try {
                // The picture is decoded at full size with no memory or disk cache, whereas Glide
                // downsamples to the target size and caches results.
                bitmap = decode();
                if (bitmap != null) {
                    bitmap = transform(bitmap, width, height);
                }
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            // On failure the placeholder stays.
            main.post(() -> {
                if (TARGETS.get(view) == token) {
                    TARGETS.remove(view);
                    if (result != null) {
                        view.setImageBitmap(result);
                    }
                }
            });
        });
    }

    private void showPlaceholder(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
    }

    private Bitmap decode() throws IOException {
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        }
        if (model instanceof Uri) {
            return decodeUri((Uri) model);
        }
        String path = (String) model;
        if (path == null || path.isEmpty()) {
            return null;
        }
        boolean http = path.startsWith("http://") || path.startsWith("https://");
        if (frame >= 0) {
            Bitmap still = videoFrame(path, http);
            if (still != null) {
                return still;
            }
        }
        if (http) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        }
        if (path.contains("://")) {
            return decodeUri(Uri.parse(path));
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private Bitmap decodeUri(Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
    }

    private Bitmap videoFrame(String path, boolean http) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (http) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime(frame, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing held
            }
        }
    }
}
