// Stand-in for Glide (com.bumptech.glide.request.RequestOptions): placeholder, video frame time and one bitmap transform.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RequestOptions {
    protected static final int CENTER_CROP = 1;
    protected static final int CIRCLE_CROP = 2;

    protected int placeholder;
    /** Time of the video frame to show, in microseconds; -1 when the model is a picture. */
    protected long frame = -1;
    /** CENTER_CROP, CIRCLE_CROP or 0; like in Glide the last transform set wins. */
    protected int crop;
    protected RoundedCorners corners;

    public static RequestOptions bitmapTransform(RoundedCorners transformation) {
        RequestOptions options = new RequestOptions();
        options.corners = transformation;
        return options;
    }

    /** Time of the video frame to show, in microseconds. */
    public RequestOptions frame(long frameTimeMicros) {
        frame = frameTimeMicros;
        return this;
    }

    public RequestOptions centerCrop() {
        crop = CENTER_CROP;
        corners = null;
        return this;
    }

    public RequestOptions circleCrop() {
        crop = CIRCLE_CROP;
        corners = null;
        return this;
    }

    /** Takes over what the other options set. */
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholder != 0) {
            placeholder = other.placeholder;
        }
        if (other.frame >= 0) {
            frame = other.frame;
        }
        if (other.crop != 0 || other.corners != null) {
            crop = other.crop;
            corners = other.corners;
        }
        return this;
    }

    /** Applies the transform for a view of the given size (0 when not laid out yet). */
    protected Bitmap transform(Bitmap source, int viewWidth, int viewHeight) {
        if (corners != null) {
            return corners.transform(source);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (crop == CIRCLE_CROP) {
            // The circle takes the source's shorter side, not the view's size as Glide's
            // circleCrop does.
            int size = Math.min(width, height);
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(-(width - size) / 2f, -(height - size) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return out;
        }
        if (crop == CENTER_CROP && viewWidth > 0 && viewHeight > 0) {
            float scale = Math.max(viewWidth / (float) width, viewHeight / (float) height);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
            Bitmap out = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            new Canvas(out).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            return out;
        }
        return source;
    }
}
