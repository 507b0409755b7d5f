/*
 * Shows an image message full screen in a zoomable PhotoView, loading a thumbnail first and then
 * the original image. onCreate rebuilds a TIMImageElem from the JSON string in the TIMImageElem
 * extra and stores the Thumb and Original entries of its image list in fields that the two loaders
 * read. The thumbnail load always chains into the full-size load, whether it succeeds or fails.
 * The progress bar shown in onCreate is hidden only when the full-size image arrives, and tapping
 * the image closes the activity.
 */
package com.valrivio.seller.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ralrelia.common.views.photoview.PhotoView;
import com.ralrelia.common.views.photoview.PhotoViewAttacher;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valrivio.seller.R;
import com.valrivio.seller.net.JsonUtils;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;

import java.util.ArrayList;

public class ChatImageViewActivity extends Activity {

    /**
     * Filled in onCreate; when the list holds several images of one type, the last one wins.
     */
    TIMImage thumbImage;
    TIMImage oriImage;

    PhotoView mPhotoView;
    ProgressBar mProgressBar;

    private void loadFullSizeImage() {
        DrawableTypeRequest<String> mRequestBuilder = Glide.
                with(this).
                load(oriImage.getUrl());

        // With animation turned off, the full image replaces the thumbnail in place, without a
        // transition.
        mRequestBuilder.centerCrop();
        mRequestBuilder.dontAnimate();
        mRequestBuilder.into(new SimpleTarget<GlideDrawable>() {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                mPhotoView.setImageDrawable(resource);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadThumbnailImage() {
        DrawableTypeRequest<String> mRequestBuilder = Glide.
                with(this).
                load(thumbImage.getUrl());

        // The thumbnail is requested at the width and height it reports, cast to int.
        mRequestBuilder.override((int)thumbImage.getWidth(), (int)thumbImage.getHeight());
        mRequestBuilder.centerCrop();
        mRequestBuilder.dontAnimate();

        mRequestBuilder.into(new SimpleTarget<GlideDrawable>() {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                mPhotoView.setImageDrawable(resource);
                // The full-size load starts once the thumbnail is ready or has failed.
                loadFullSizeImage();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                loadFullSizeImage();
            }
        });
    }

    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chat_photo_view);

        String stringImageElem = getIntent().getStringExtra("TIMImageElem");
        TIMImageElem elem = JsonUtils.fromJson(stringImageElem, TIMImageElem.class);
        ArrayList<TIMImage> imgs = elem.getImageList();

        if (imgs != null) {
            for (TIMImage img : imgs) {
                if (img.getType() == TIMImageType.Thumb) {
                    thumbImage = img;
                }
                if (img.getType() == TIMImageType.Original) {
                    oriImage = img;
                }
            }
        }

        mPhotoView = (PhotoView) findViewById(R.id.image_view);
        mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                ChatImageViewActivity.this.finish();
            }
        });
        mProgressBar = (ProgressBar) findViewById(R.id.photo_view_pb);
        mProgressBar.setVisibility(View.VISIBLE);

        // Only the thumbnail is started here; the full-size request follows from its callbacks.
        loadThumbnailImage();
    }
}
