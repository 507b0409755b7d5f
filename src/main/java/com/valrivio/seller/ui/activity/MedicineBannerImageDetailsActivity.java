/*
 * Full-screen viewer for a list of image URLs passed in the intent, opened at a chosen index. The
 * list goes into a Banner that does not autoplay and loads images through GlideZoomImageLoader.
 * Tapping any image closes the screen. After start, the inner BannerViewPager jumps to the
 * requested position without animation.
 */
package com.valrivio.seller.ui.activity;

import com.valrivio.seller.R;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.banner.GlideZoomImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.List;

public class MedicineBannerImageDetailsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_banner_image_details;
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected String getTitleName() {
        return "图片查看";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    private List<String> imageUrlList;
    private int position;

    @Override
    protected void initViewsAndEvents() {
        // If the ImageUrlList extra is missing, the list is null and setBannerAdapter returns
        // without setting up the banner. Position defaults to 0.
        imageUrlList = getIntent().getStringArrayListExtra("ImageUrlList");
        position = getIntent().getIntExtra("Position", 0);
        setBannerAdapter(imageUrlList);
    }

    private void setBannerAdapter(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Banner mBanner = (Banner) findViewById(R.id.im_banner_View);
        // 多页显示指示器
        if (list.size() > 1) {
            mBanner.setBannerStyle(1);
        } else {
            // 单页不显示指示器
            mBanner.setBannerStyle(0);
        }

        mBanner.setImageLoader(new GlideZoomImageLoader());
        mBanner.setImages(list);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(false);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                finish();
            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

        // The jump runs after start so it applies to the pager that start has already filled. If
        // this view is not found, the banner stays on its first page.
        BannerViewPager mBannerViewPager = (BannerViewPager) mBanner.findViewById(R.id.bannerViewPager);
        if (mBannerViewPager!=null) {
            mBannerViewPager.setCurrentItem(position, false);
        }
    }


}
