package com.valrivio.seller.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ralrelia.common.views.photoview.PhotoView;
import com.ralrelia.common.views.photoview.PhotoViewAttacher;
import com.bumptech.glide.d_2;
import com.bumptech.glide.g;
import com.bumptech.glide.load.i.e.b_2;
import com.bumptech.glide.request.f.c_2;
import com.valrivio.seller.R;
import com.valrivio.seller.net.JsonUtils;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;

import java.util.ArrayList;

/**
 * Full-screen viewer that shows the thumbnail first and then replaces it with the original image.
 */
public class ChatImageViewActivity extends Activity {

    TIMImage thumbImage;
    TIMImage oriImage;

    PhotoView mPhotoView;
    ProgressBar mProgressBar;

    private void loadFullSizeImage() {
        // The call chain builds a Glide request for the original image URL and draws the result
        // into the photo view.
        d_2<String> mRequestBuilder = g.
                a(this).
                a(oriImage.getUrl());

        mRequestBuilder.g();
        mRequestBuilder.c_5();
        mRequestBuilder.a(new com.bumptech.glide.request.g.g<b_2>() {

            @Override
            public void onResourceReady(b_2 resource, c_2<? super b_2> glideAnimation) {
                // The progress bar is hidden only once the full-size image arrives, so a failed
                // load leaves it spinning.
                mPhotoView.setImageDrawable(resource);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadThumbnailImage() {
        d_2<String> mRequestBuilder = g.
                a(this).
                a(thumbImage.getUrl());

        // The thumbnail is requested at the width and height reported in its image entry.
        mRequestBuilder.a_11((int)thumbImage.getWidth(), (int)thumbImage.getHeight());
        mRequestBuilder.g();
        mRequestBuilder.c_5();

        mRequestBuilder.a(new com.bumptech.glide.request.g.g<b_2>() {

            @Override
            public void onResourceReady(b_2 resource, c_2<? super b_2> glideAnimation) {
                mPhotoView.setImageDrawable(resource);
                // The full-size load starts only after the thumbnail is ready.
                loadFullSizeImage();
            }
        });
    }

    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chat_photo_view);

        String stringImageElem = getIntent().getStringExtra("TIMImageElem");
        // The image element arrives as JSON in the "TIMImageElem" extra; later entries of the same
        // type replace earlier ones.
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
                // A single tap anywhere on the image closes the viewer.
                ChatImageViewActivity.this.finish();
            }
        });
        mProgressBar = (ProgressBar) findViewById(R.id.photo_view_pb);
        mProgressBar.setVisibility(View.VISIBLE);

        loadThumbnailImage();
    }
}
