/*
 * Generic single-method listener that hands one message of type T to its receiver.
 */
package com.tencent.qcloud.presentation.event;

public interface MsgCallback<T> {

    void onCallback(T msg);

}
