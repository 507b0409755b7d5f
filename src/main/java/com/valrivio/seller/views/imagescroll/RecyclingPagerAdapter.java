/*
 * Keeps views removed by destroyItem in a list and hands the most recently removed one to getView
 * as convertView in instantiateItem. Subclasses can then rebind that view instead of building a
 * new one. The object ViewPager tracks for each page is the view itself, compared by identity in
 * isViewFromObject.
 */
package com.valrivio.seller.views.imagescroll;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 复用页面View的PagerAdapter：移除的页面View放回回收列表，下一页由getView(position, convertView, container)
 * 用回收的View填充，和ListView的适配器一样。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> recycled = new ArrayList<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Takes the last removed view first; with none stored getView gets null and must create a
        // view.
        View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The removed view is kept for reuse by a later instantiateItem call, whatever page it
        // showed.
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
