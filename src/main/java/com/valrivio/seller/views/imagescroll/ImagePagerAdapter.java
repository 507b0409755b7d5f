/*
 * Supplies banner pages to a recycling pager, one per image URL in the list, with a placeholder
 * drawable. On Wi-Fi the image loads at original size; otherwise it loads large. In infinite-loop
 * mode the count becomes Integer.MAX_VALUE and every pager position is folded back onto the list
 * by getPosition. As a result, the same images repeat and clicks report the real list index to the
 * listener. setInfiniteLoop returns the adapter so it can be chained after construction.
 */
package com.valrivio.seller.views.imagescroll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrelia.common.utils.NetworkUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnAdInfoClickListener;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

	private Context context;
	private List<String> imageIdList;

	private boolean isInfiniteLoop;
	OnAdInfoClickListener listener;

	public ImagePagerAdapter(Context context, List<String> imageIdList, OnAdInfoClickListener listener) {
		this.context = context;
		this.imageIdList = imageIdList;
		this.listener = listener;
		this.isInfiniteLoop = false;
	}

	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
	}

	/**
	 * get real position in the image list
	 */
	final int getPosition(int position) {
		// Example: with 3 images and looping on, pager position 7 maps to 7 % 3 = 1; with looping
		// off the position is already a list index.
		return isInfiniteLoop ? position % imageIdList.size() : position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ViewHolder holder;
		// A recycled view already carries its holder in its tag, so inflation and the findViewById
		// lookup happen only for new views.
		if (view == null) {
			view = ViewUtils.inflateView(context, R.layout.fragment_banner_image_item);
			holder = new ViewHolder();
			holder.imageView = (ImageView)view.findViewById(R.id.imageView);
			view.setTag(holder);
		} else {
			holder = (ViewHolder)view.getTag();
		}
		String url = imageIdList.get(getPosition(position));
		if (NetworkUtils.isWifiConnectivity(context))
			ImageProxy.getInstance().loadListOriginal(context, holder.imageView, url, R.drawable.store_detail_headerbanner);
		else
			ImageProxy.getInstance().loadListLarge(context, holder.imageView, url, R.drawable.store_detail_headerbanner);

		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getPosition runs when the click happens, so the index is mapped using the loop
				// flag current at that moment.
				listener.onAdInfoClick(getPosition(position));
			}
		});
		return view;
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	private class ViewHolder {
		ImageView imageView;
	}

}
