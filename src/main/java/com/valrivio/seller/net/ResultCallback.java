/*
 * Base for the callbacks that OkHttpRequestor.post accepts. The type argument of an anonymous
 * subclass picks the response class, and a non-null getCacheKey turns on disk caching.
 */
package com.valrivio.seller.net;

/**
 * 请求结果回调, 在主线程调用
 *
 * @param <T> 响应消息类型
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(T result);

    /**
     * @param message 失败信息(ErrorMsg 的文字)
     */
    public abstract void onFailure(String message);

    /**
     * 响应的缓存键; null 表示不缓存
     */
    public String getCacheKey() {
        return null;
    }
}
