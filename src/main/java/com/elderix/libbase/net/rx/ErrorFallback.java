package com.elderix.libbase.net.rx;

import u5e31.u5e69.u5d78_2;
import u5e31.u5e69.u5e6d.u5e6e_2;

/**
 * Turns any throwable into u5d78_2.嵿(throwable). It never substitutes a fallback value itself.
 */
public class ErrorFallback<T> implements u5e6e_2 {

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
    public u5d78_2<T> errorObservable(Throwable throwable) {
        return u5d78_2.嵿(throwable);
    }
}
