/*
 * No-argument callbacks onConfirm, onCancle, onNoUpdate and onExit for an update flow.
 */
package com.valrivio.seller.listener;

public interface OnCallBackUpdate {

    void onConfirm();

    void onCancle();

    void onNoUpdate();

    void onExit();
}
