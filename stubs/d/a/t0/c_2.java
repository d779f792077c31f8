// Stand-in for RxJava 2's Disposable (io.reactivex.disposables.Disposable) under its shortened name: the same interface.
package d.a.t0;

import io.reactivex.disposables.Disposable;

public interface c_2 extends Disposable {
}
