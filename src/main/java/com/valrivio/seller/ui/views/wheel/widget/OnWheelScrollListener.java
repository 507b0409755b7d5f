package com.valrivio.seller.ui.views.wheel.widget;

/**
 * 轮子滚动式监听器
 */
public interface OnWheelScrollListener {
    /**
     * 开始滚动时调用
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动结束时调用
     */
    void onScrollingFinished(WheelView wheel);
}
