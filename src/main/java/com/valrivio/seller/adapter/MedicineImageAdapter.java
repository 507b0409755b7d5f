/*
 * Shows a pager of image pages, one for each image id in the list. Each page view is reused
 * through a holder kept in the view's tag. The image for the page's id is loaded into it, and a
 * tap reports the list index to the listener. When the loop flag is on, the pager sees a very
 * large page count, and every pager position is folded back onto the list with a modulo, so the
 * images repeat.
 */
package com.valrivio.seller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.photoview.PhotoView;
import com.ralrelia.common.views.photoview.PhotoViewAttacher;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnAdInfoClickListener;
import com.valrivio.seller.views.imagescroll.RecyclingPagerAdapter;

import java.util.List;

public class MedicineImageAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<String> imageIdList;
    private boolean isInfiniteLoop;

    OnAdInfoClickListener listener;

    public MedicineImageAdapter(Context context, List<String> imageIdList, OnAdInfoClickListener listener) {
        this.context = context;
        this.imageIdList = imageIdList;
        this.listener = listener;
        this.isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        // With looping on, the pager is told there are Integer.MAX_VALUE pages instead of the list
        // size, and getPosition maps each one back to a real index.
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    /**
     * get really position
     */
    final int getPosition(int position) {
        // Example: with 3 ids, pager position 7 maps to 7 % 3 = 1. Without looping the position is
        // used as given, so it must already be below the list size.
        return isInfiniteLoop ? position % imageIdList.size() : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A new view is inflated and its holder stored in the tag only when no recycled view is
        // passed in. Otherwise the tag already holds a holder from an earlier call.
        if (view == null) {
            view = ViewUtils.inflateView(context, R.layout.activity_medicine_banner_image_details_item);
            holder = new ViewHolder();

            holder.photoView = (PhotoView) view.findViewById(R.id.photoView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final String imageId = imageIdList.get(getPosition(position));
        ImageProxy.getInstance().loadListOriginal(context, holder.photoView, imageId, R.drawable.store_detail_headerbanner);
        // The tap listener is replaced on every bind, so a reused view reports the list index of
        // the page it now shows, not the one it was first built for.
        holder.photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onAdInfoClick(getPosition(position));
            }
        });
        return view;
    }

    private class ViewHolder {
        PhotoView photoView;
    }


    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public MedicineImageAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

}
