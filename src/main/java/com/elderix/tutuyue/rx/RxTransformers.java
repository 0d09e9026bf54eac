/*
 * Supplies a reusable transformer that subscribes upstream on the IO scheduler and delivers
 * results on the Android main thread. Callers apply it with compose before subscribing, as
 * GiftService does.
 */
package com.elderix.tutuyue.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the upstream work off the caller's thread, and observeOn below
                // moves emissions back to the main thread. Observers can then touch views safely.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Forwards each subscription to the empty hook below, which is the
                                // place for showing a progress indicator.
                                onSubscribe((Disposable) o);
                            }

                            public void onSubscribe(Disposable disposable) throws Exception {
                                // 可以在这个方法里显示进度条
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        ;
            }
        };
    }


}
