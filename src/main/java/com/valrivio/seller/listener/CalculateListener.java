package com.valrivio.seller.listener;

/**
 * 用以合计金额界面显示等操作
 */

public interface CalculateListener {

    /**
     * 合计金额需要显示
     */
    void onCalculate();
}
