/*
 * Generic callback that hands one value of type T to the receiver.
 */
package com.valrivio.seller.listener;

/**
 * 回调
 */
public interface Callback<T> {

    void onCallback(T t);
}
