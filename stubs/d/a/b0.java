// Stand-in for RxJava 2's Observable (io.reactivex.Observable) under its shortened name: wraps an Observable.
// It is an ObservableSource, not a subclass: Observable's compose/subscribe are final and return Observable/Disposable.
package d.a;

import d.a.t0.c_2;
import d.a.z0.e_2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public class b0<T> implements ObservableSource<T> {
    private final Observable<T> source;

    public b0(ObservableSource<T> source) {
        this.source = Observable.wrap(source);
    }

    public static b0<Long> intervalRange(long start, long count, long initialDelay, long period, TimeUnit unit) {
        return new b0<>(Observable.intervalRange(start, count, initialDelay, period, unit));
    }

    @SuppressWarnings("unchecked")
    public final <R> b0<R> compose(ObservableTransformer<? super T, ? extends R> composer) {
        return new b0<>(((ObservableTransformer<T, R>) composer).apply(source));
    }

    @Override
    public final void subscribe(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public final <E extends Observer<? super T>> E subscribeWith(E observer) {
        source.subscribe(observer);
        return observer;
    }

    public final c_2 subscribe(Consumer<? super T> consumer) {
        return subscribeWith(new e_2<T>() {
            @Override
            public void onNext(T t) {
                try {
                    consumer.accept(t);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    dispose();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
