/*
 * Abstract download callback. Subclasses must supply the result, start, completion and progress
 * hooks. The error, stop and pause hooks default to empty bodies, so overriding them is optional.
 */
package com.gardaria.wholesale.download;

public abstract class HttpDownOnNextListener<T> {


    public abstract void onNext(T t);

    public abstract void onStart();

    /**
     * 下载成功后的操作
     */
    public abstract void onComplete();

    /**
     * 更新下载进度
     *
     * @param readLength
     * @param countLength
     */
    public abstract void updateProgress(long readLength, long countLength);

    /**
     * 错误处理
     *
     * @param e
     */

    public void onError(Throwable e) {
    }

    /**
     * 停止下载
     */
    public void onStop() {
    }

    /**
     * 暂停下载
     */
    public void onPuase() {
    }


}
