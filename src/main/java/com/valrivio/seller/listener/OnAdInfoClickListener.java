/*
 * Reports a click on the ad page, passing an int type.
 */
package com.valrivio.seller.listener;

/**
 * description：广告页面点击事件
 */

public interface OnAdInfoClickListener {
    void onAdInfoClick(int type);
}
