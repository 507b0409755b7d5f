package com.valrivio.seller.ui.views.wheel.widget;

/**
 * 车轮的适配器
 */
public interface WheelAdapter {
    /**
     * 获取项目的数量
     * @return 车轮项目的数量
     */
    public int getItemsCount();
    
    /**
     * 返回车轮上指定索引的项目
     * @param index 项目索引
     * @return 给定索引的车轮项目
     */
    public String getItem(int index);
    
    /**
     * 获得项目的最大长度
     * @return 项目的最大长度
     */
    public int getMaximumLength();
}
