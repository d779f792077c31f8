// Stand-in for OkHttp's RequestBody (okhttp3.RequestBody) under its shortened name: a RequestBody handing on to a real one.
package g;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class e0 extends RequestBody {
    private final RequestBody body;

    e0(RequestBody body) {
        this.body = body;
    }

    public static e0 create(File file, x type) {
        return new e0(RequestBody.create(type == null ? null : type.type, file));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
