package com.valrivio.seller.ui.views.image;

import android.content.Context;

import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.m.a_2;

/**
 * Glide配置
 */
public class GlideConfiguration implements a_2 {
    /**
     * Decodes images as ARGB_8888 for full colour depth.
     */
    @Override
    public void applyOptions(Context context, h builder) {
        builder.a(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, g glide) {
    }
}
