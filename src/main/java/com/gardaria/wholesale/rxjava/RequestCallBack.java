package com.gardaria.wholesale.rxjava;

/**
 * Receives the result or the error of a single request.
 */
public interface RequestCallBack<T> {
    void onSuccess(T result);

    void onFailure(Throwable e);
}
