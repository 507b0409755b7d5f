// Stand-in for the AlphaTabs bottom bar (not served): a row of AlphaTabView children bound to a ViewPager.
package com.yinglan.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AlphaTabsIndicator extends LinearLayout {

    private ViewPager viewPager;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Tapping a tab shows its page; turning a page selects its tab. */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabCurrenItem(index);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    public void setTabCurrenItem(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
        select(index);
    }

    /** The tab at this index. */
    public AlphaTabView a(int index) {
        return (AlphaTabView) getChildAt(index);
    }

    /**
     * Only toggles the selected state; AlphaTabs also fades tab icons while pages scroll.
     */
    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
