// Stand-in for OkHttp's ResponseBody (okhttp3.ResponseBody) under its shortened name: a ResponseBody wrapping the one received.
package g;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class g0 extends ResponseBody {
    private final ResponseBody body;

    public g0(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
