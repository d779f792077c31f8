// Stand-in for OkHttp's MultipartBody (okhttp3.MultipartBody) under its shortened name: a RequestBody handing on to a built one.
package g;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class y extends e0 {
    public static final x j = new x(MultipartBody.FORM);

    private y(MultipartBody body) {
        super(body);
    }

    public static final class a {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        public a g(x type) {
            builder.setType(type.type);
            return this;
        }

        public a b(String name, String filename, RequestBody body) {
            builder.addFormDataPart(name, filename, body);
            return this;
        }

        public y f() {
            return new y(builder.build());
        }
    }
}
