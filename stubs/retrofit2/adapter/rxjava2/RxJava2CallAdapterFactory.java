// Stand-in for Retrofit's RxJava 2 call adapter (retrofit2.adapter.rxjava2): makes the d.a.b0 that ApiService declares.
// The call runs synchronously on subscribe (cancelled on dispose); a non-2xx answer errors with retrofit2.HttpException.
package retrofit2.adapter.rxjava2;

import d.a.b0;
import g.g0;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {

    private RxJava2CallAdapterFactory() {
    }

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != b0.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("b0 return type must be parameterized as b0<Foo>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // g0 is read as a plain ResponseBody and wrapped here, so no converter is asked for it.
        boolean wrap = bodyType == g0.class;
        Type responseType = wrap ? ResponseBody.class : bodyType;
        return new CallAdapter<Object, b0<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public b0<Object> adapt(Call<Object> call) {
                return new b0<>(new CallObservable(call, wrap));
            }
        };
    }

    private static final class CallObservable extends Observable<Object> {
        private final Call<Object> call;
        private final boolean wrap;

        CallObservable(Call<Object> call, boolean wrap) {
            this.call = call;
            this.wrap = wrap;
        }

        @Override
        protected void subscribeActual(Observer<? super Object> observer) {
            Call<Object> c = call.clone();
            Disposable d = Disposables.fromAction(c::cancel);
            observer.onSubscribe(d);
            if (d.isDisposed()) {
                return;
            }
            boolean done = false;
            try {
                Response<Object> response = c.execute();
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                Object body = response.body();
                // A null body (the converter's answer for code 2) completes without a value.
                if (body != null && !d.isDisposed()) {
                    observer.onNext(wrap ? new g0((ResponseBody) body) : body);
                }
                if (!d.isDisposed()) {
                    done = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (done) {
                    RxJavaPlugins.onError(t);
                } else if (!d.isDisposed()) {
                    observer.onError(t);
                }
            }
        }
    }
}
