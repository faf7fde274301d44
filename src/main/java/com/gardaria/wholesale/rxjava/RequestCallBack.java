/*
 * Abstract callback pair that delivers a request's typed result or its error.
 */
package com.gardaria.wholesale.rxjava;

public abstract class RequestCallBack<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable e);
}
