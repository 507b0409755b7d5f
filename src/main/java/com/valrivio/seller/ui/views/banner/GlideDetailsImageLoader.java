/*
 * Banner page loader that picks the image variant by connection: the original on Wi-Fi, otherwise
 * the large variant that ImageProxy requests with a "!700" suffix.
 */
package com.valrivio.seller.ui.views.banner;

import android.content.Context;
import android.widget.ImageView;

import com.ralrelia.common.utils.NetworkUtils;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.youth.banner.loader.ImageLoader;

/**
 * 商品详情轮播数据绑定
 */
public class GlideDetailsImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path leaves the page's view untouched.
        if (path != null) {
            // WiFi 下加载原图，否则加载大图
            if (NetworkUtils.isWifiConnectivity(context)) {
                ImageProxy.getInstance().loadListOriginal(context, imageView, path.toString(), 2131231217);
            } else {
                ImageProxy.getInstance().loadListLarge(context, imageView, path.toString(), 2131231217);
            }
        }
    }
}
