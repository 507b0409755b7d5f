package com.valrivio.seller.ui.views.wheel.widget;

/**
 * 轮子点击式监听器
 */
public interface OnWheelClickedListener {
    /**
     * 当车轮项目点击时，响应方法
     * @param wheel 车轮
     * @param itemIndex 轮中的项目索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
