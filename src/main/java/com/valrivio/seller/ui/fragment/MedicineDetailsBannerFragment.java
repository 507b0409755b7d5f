/*
 * Shows a product's images as an auto-scrolling, endlessly looping banner with indicator circles,
 * and tapping an image opens a detail screen. The image URLs come from the "ImageList" fragment
 * argument, and initViewsAndEvents builds the adapter from them once. onResume starts auto
 * scrolling and onPause stops it.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Intent;
import android.view.ViewGroup;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.utils.LogUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.listener.OnAdInfoClickListener;
import com.valrivio.seller.ui.activity.MedicineBannerImageDetailsActivity;
import com.valrivio.seller.views.imagescroll.AutoScrollViewPager;
import com.valrivio.seller.views.imagescroll.ImagePagerAdapter;
import com.valrivio.seller.views.imagescroll.ImagePagerCircles;

import java.util.ArrayList;

/**
 * @Description: (商品详情图片展示)
 */
public class MedicineDetailsBannerFragment extends BaseFragment
{

	/* 轮播图片 */
	@ViewInject(R.id.autoScrollViewPager)
	private AutoScrollViewPager autoScrollViewPager;

	private ImagePagerAdapter imagePagerAdapter;

	@ViewInject(R.id.layout_circle_images)
	private ViewGroup imageCircleView;

	private ArrayList<String> imageUrlList;

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_banner;
	}

    @Override
    protected void initViewsAndEvents()
    {
        imageUrlList = getArguments().getStringArrayList("ImageList");
        setBannerAdapter(imageUrlList);
    }

	@Override
	public void onPause()
	{
		super.onPause();
		autoScrollViewPager.stopAutoScroll();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		autoScrollViewPager.startAutoScroll();
	}

	/***
	 * 设置图片轮播adapter
	 * 
	 * @param list
	 */
	private void setBannerAdapter(final ArrayList<String> list)
	{
		try
		{
			// A null or empty list leaves the banner without an adapter, and returning here also
			// keeps the modulo by list.size() below from dividing by zero.
			if (list == null || list.size() <= 0)
			{
				return;
			}
			LogUtils.d("imageUrlListSize ==== " + list.size());
			imagePagerAdapter = new ImagePagerAdapter(mContext, list, new OnAdInfoClickListener()
			{

				@Override
				public void onAdInfoClick(int position)
				{
					Intent intent = new Intent(mContext, MedicineBannerImageDetailsActivity.class);
					// The detail screen gets the whole URL list and the position reported by the
					// adapter.
					intent.putStringArrayListExtra("ImageUrlList", list);
					intent.putExtra("Position", position);
					startActivity(intent);
				}
			});

			imagePagerAdapter.setInfiniteLoop(true); // is infinite loop

			autoScrollViewPager.setInterval(4000); // 设置滚动时间
			autoScrollViewPager.startAutoScroll();
			// This starts near the middle of the looping range, rounded down to a multiple of the
			// image count, so the first image shows with room to scroll both ways. With 4 images,
			// 1073741823 % 4 = 3 gives item 1073741820.
			autoScrollViewPager
					.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % list.size());
			autoScrollViewPager.setScrollDurationFactor(2); // 设置滚动时间
			autoScrollViewPager.setBorderAnimation(true);
			autoScrollViewPager.setAdapter(imagePagerAdapter);

			ImagePagerCircles imagePagerCircles = new ImagePagerCircles(mContext);

			imagePagerCircles.setImagePagerCircles(list.size(), imageCircleView);

			// The circles listener tracks page changes so the indicator follows the visible image.
			autoScrollViewPager.setOnPageChangeListener(imagePagerCircles
					.getCustomOnPageChangeListener());
		}
		catch (Exception e)
		{
			// Any exception is only printed, which can leave the banner partly set up.
			e.printStackTrace();
		}

	}

}
