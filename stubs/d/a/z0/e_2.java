// Stand-in for RxJava 2's DisposableObserver (io.reactivex.observers) under its shortened name: one, and a d.a.t0.c_2.
package d.a.z0;

import d.a.t0.c_2;

import io.reactivex.observers.DisposableObserver;

public abstract class e_2<T> extends DisposableObserver<T> implements c_2 {
}
