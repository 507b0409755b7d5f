/*
 * Contract for a wheel whose items are Android views. The wheel asks for the item count, then for
 * a view per index or an empty placeholder, passing a reusable convertView. It registers a
 * DataSetObserver to hear about data changes, and unregisters it when done.
 */
package com.valrivio.seller.ui.views.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	/**
	 * 获取车轮项目的数量
	 * @return 车轮项目的数量
	 */
	public int getItemsCount();
	
	/**
	 * 返回车轮上指定索引的视图
	 * @param index 项目在车轮中的索引
	 * @param convertView 可重用的视图对象
	 * @return 具有给定索引的车轮上的视图
	 */
	public View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * 获取空项目视图
	 * @param convertView 可重用的视图对象
	 * @return 空的项目视图
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * 注册 DataSetObserver
	 * @param observer 车轮适配器数据集观察者
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 注销 DataSetObserver
	 * @param observer 车轮适配器数据集观察者
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
	
}
