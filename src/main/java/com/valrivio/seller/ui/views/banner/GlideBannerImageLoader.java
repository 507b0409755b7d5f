/*
 * The Banner calls this loader for each page; it passes the page's path, as a string, to
 * ImageProxy's original-size load with a fixed placeholder.
 */
package com.valrivio.seller.ui.views.banner;

import android.content.Context;
import android.widget.ImageView;

import com.valrivio.seller.ui.views.image.ImageProxy;
import com.youth.banner.loader.ImageLoader;

/**
 * 广告轮播数据绑定
 */
public class GlideBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path != null) {
            ImageProxy.getInstance().loadListOriginal(context, imageView, path.toString(), 2131231217);
        }
    }
}
