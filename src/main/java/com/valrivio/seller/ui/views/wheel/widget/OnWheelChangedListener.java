package com.valrivio.seller.ui.views.wheel.widget;

/**
 * 轮子改变侦听器
 */
public interface OnWheelChangedListener {
	/**
	 * 每次车轮更改调用方法
	 * @param wheel 车轮
	 * @param oldValue 旧值
	 * @param newValue 新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
