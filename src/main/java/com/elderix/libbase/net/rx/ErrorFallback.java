package com.elderix.libbase.net.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns any throwable into Observable.error(throwable). It never substitutes a fallback value itself.
 */
public class ErrorFallback<T> implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        return errorObservable((Throwable) o);
    }

    /**
     * Error observable.
     *
     * @param throwable the throwable
     * @return the observable
     */
    public Observable<T> errorObservable(Throwable throwable) {
        return Observable.error(throwable);
    }
}
