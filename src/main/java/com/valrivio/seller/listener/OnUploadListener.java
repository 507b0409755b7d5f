/*
 * Upload outcome: onSuccess passes the picture URL string, and onFail passes nothing.
 */
package com.valrivio.seller.listener;

public interface OnUploadListener {

    void onSuccess(String picUrl);

    void onFail();
}
