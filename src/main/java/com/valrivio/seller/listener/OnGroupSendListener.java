/*
 * GroupSendHelper reports the count handled and the pass total, then onSuccess or onFail.
 */
package com.valrivio.seller.listener;

/**
 * 群发监听
 */
public interface OnGroupSendListener {

    void onProgress(int curr, int total);

    void onSuccess();

    void onFail();
}
