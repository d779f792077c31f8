// Stand-in for OkHttp's MediaType (okhttp3.MediaType) under its shortened name: wraps one (MediaType is final).
package g;

import okhttp3.MediaType;

public final class x {
    final MediaType type;

    x(MediaType type) {
        this.type = type;
    }

    public static x j(String value) {
        MediaType type = MediaType.parse(value);
        return type == null ? null : new x(type);
    }
}
