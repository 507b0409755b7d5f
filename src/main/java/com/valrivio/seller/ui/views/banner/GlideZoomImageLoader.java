/*
 * Banner page loader whose pages are zoomable PhotoViews; tapping a photo finishes the hosting
 * Activity, and images load at original size through ImageProxy.
 */
package com.valrivio.seller.ui.views.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralrelia.common.views.photoview.PhotoView;
import com.ralrelia.common.views.photoview.PhotoViewAttacher;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.youth.banner.loader.ImageLoader;

/**
 * 可缩放轮播图片绑定，点击图片关闭页面
 */
public class GlideZoomImageLoader extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        PhotoView photoView = new PhotoView(context);
        // The context must be the Activity itself, because the cast throws for any other Context;
        // the tap listener finishes that Activity.
        final Activity activity = (Activity) context;
        if (activity != null) {
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    activity.finish();
                }
            });
        }

        return photoView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path != null) {
            // Same original-size load as the plain banner loader; null paths are skipped.
            ImageProxy.getInstance().loadListOriginal(context, imageView, path.toString(), 2131231217);
        }
    }
}
