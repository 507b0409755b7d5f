/*
 * Reports a tab change with its index, parent code and category name.
 */
package com.valrivio.seller.listener;

/**
 * 滑动时选项卡变化监听
 */
public interface OnSlidingTabChangeListener {

    void onChangeTab(int tabIndex, Long parentCode, String categoryName);


}
