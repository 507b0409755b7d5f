package com.valrivio.seller.ui.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valrivio.seller.listener.Callback;

/**
 * Common image loading contract, so callers do not depend on Glide directly.
 */
public interface IImageProxy {
	// 页面退出时-停止所有任务请求
	void pause(Context context);

	// 回到程序入口resume
	void resume(Context context);

	/**
	 * 大图加载（商品详情）
	 * @param context
	 * @param imageView
	 * @param url
	 * @param defaultImg
	 */
	void loadListLarge(Context context, ImageView imageView, String url, int defaultImg);

	/**
	 * 中图加载
	 * @param context
	 * @param imageView
	 * @param url
	 * @param defaultImg
	 */
	void loadListMedium(Context context, ImageView imageView, String url, int defaultImg);

	/**
	 * 小图加载（横排图列表）
	 * @param context
	 * @param imageView
	 * @param url
	 * @param defaultImg
	 */
	void loadListSmall(Context context, ImageView imageView, String url, int defaultImg);

	/**
	 * 原图加载(广告焦点图)
	 * @param context
	 * @param imageView
	 * @param url
	 * @param defaultImg
	 */
	void loadListOriginal(Context context, ImageView imageView, String url,int defaultImg);
	/**
	 * 原图圆角加载
	 * @param context
	 * @param imageView
	 * @param url
	 * @param defaultImg
	 * @param radius
	 */
	void loadListOriginalRound(Context context, ImageView imageView, String url,int defaultImg,int radius);

	/**
	 * 本地图片加载
	 * @param context
	 * @param imageView
	 * @param url
	 * @param defaultImg
	 */
	void loadLocal(Context context, ImageView imageView, String url, int defaultImg);

	/**
	 * 原图加载，只在当前生命周期内有效(消息图片)
	 * @param context
	 * @param imageView
	 * @param url
	 * @param defaultImg
	 */
	void loadOnceOriginal(Context context, ImageView imageView, String url, int defaultImg);

	/**
	 * 抓取回调
	 * @param context
	 * @param url
	 * @param callback
	 */
	void loadCallBack(Context context, String url, Callback<Bitmap> callback);
}
