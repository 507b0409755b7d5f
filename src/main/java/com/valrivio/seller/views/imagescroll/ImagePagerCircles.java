/*
 * Builds a row of page-indicator dots and keeps them in step with a ViewPager.
 * setImagePagerCircles must run first. It creates one 9dp dot per image, marks the first as
 * selected, and adds each dot, wrapped in a padded LinearLayout, to the given container. The
 * listener from getCustomOnPageChangeListener then recolours the dots on each page selection
 * through the shared imageCircles array.
 */
package com.valrivio.seller.views.imagescroll;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrelia.common.utils.ScreenUtils;
import com.valrivio.seller.R;

public class ImagePagerCircles {

	private ImageView[] imageCircles = null;// 图片所对应的标志小圆点数组

	private Context context;
	private int imageSize;
	private ViewGroup imageCircleView;

	public ImagePagerCircles(Context context) {
		this.context = context;
	}

	public void setImagePagerCircles(int imageSize, ViewGroup viewGroup) {
		this.imageSize = imageSize;
		this.imageCircleView = viewGroup;
		
		imageCircles = new ImageView[imageSize];

		for (int i = 0; i < imageSize; i++) {

			imageCircles[i] = getCircleImageLayout(i);

			imageCircleView.addView(getLinearLayout(imageCircles[i], ScreenUtils.dip2pix(context, 9), ScreenUtils.dip2pix(context, 9)));

		}
		
	}

	public CustomOnPageChangeListener getCustomOnPageChangeListener() {
		// The listener copies imageSize now, so it must be requested after setImagePagerCircles;
		// before that it holds 0.
		return new CustomOnPageChangeListener(imageSize);
	}

	/**
	 * 控制当前选中的标志圆点颜色的类
	 * 
	 */
	public class CustomOnPageChangeListener implements ViewPager.OnPageChangeListener {

		private int imageSize;

		public CustomOnPageChangeListener(int imageSize) {
			this.imageSize = imageSize;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// Folding maps looping pager positions onto dots; e.g. with 4 dots, position 9 selects
			// dot 1.
			int index = arg0 % imageSize;//防止position是在无限滚动的时候才进行选择操作

			// Each pass sets the selected dot; every other index gets the unselected background.
			for (int i = 0; i < imageCircles.length; i++) {
				imageCircles[index].setBackgroundResource(R.drawable.store_banner_page_ctrl_selected);

				if (index != i) {
					imageCircles[i].setBackgroundResource(R.drawable.store_banner_page_ctrl);
				}
			}
		}
	}


	private View getLinearLayout(View view, int width, int heigth) {
		LinearLayout cLinearLayout = new LinearLayout(context);
		// Weight 1 shares spare row width evenly among the wrappers, and the 3dp side padding
		// spaces the dots apart.
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(width, heigth, 1.0f);
		cLinearLayout.setPadding(ScreenUtils.dip2pix(context, 3), 0, ScreenUtils.dip2pix(context, 3), 0);
		cLinearLayout.addView(view, lParams);

		return cLinearLayout;
	}

	private ImageView getCircleImageLayout(int i) {
		ImageView imageCircle = new ImageView(context);

		imageCircle.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dip2pix(context, 9), ScreenUtils.dip2pix(context, 9)));
		imageCircle.setScaleType(ImageView.ScaleType.FIT_XY);
		// The dot is stored into the array here, and the caller assigns the same view to that slot
		// again.
		imageCircles[i] = imageCircle;
		if (i == 0) {
			imageCircles[i].setBackgroundResource(R.drawable.store_banner_page_ctrl_selected);
		} else {
			imageCircles[i].setBackgroundResource(R.drawable.store_banner_page_ctrl);
		}

		return imageCircles[i];
	}


}
