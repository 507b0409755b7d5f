/*
 * Draws a tab row for a ViewPager inside a horizontal scroll view. setViewPager builds one
 * equal-width TextView per page from the adapter's titles. It also adds a page listener that
 * records the current position and scroll offset, scrolls the strip and repaints. onDraw reads
 * those two fields to slide the indicator between tabs, then draws the optional underline and
 * dividers. Style setters either repaint or restyle the tab texts through updateTabTextStyle, and
 * setViewPager needs a pager that already has an adapter, because building tabs reads its count
 * and titles.
 */
package com.valrivio.seller.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelia.common.utils.ScreenUtils;

/**
 * ViewPager的标签栏：每页一个标签(取自适配器的页标题)，点击标签翻页，当前页标签下画指示条，
 * 底部可画分隔线，标签之间可画竖线；翻页事件转给setOnPageChangeListener设置的监听。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds the tab views in page order; onDraw and scrollToChild index its children directly by
     * page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Page index and fraction toward the next page last reported by the pager; onDraw interpolates
     * the indicator from this pair.
     */
    private int currentPosition;
    private float currentPositionOffset;

    private boolean showDivider = true;
    private boolean showUnderline = true;
    private int dividerColor = 0x1A000000;
    private int underlineColor = 0x1A000000;
    private int indicatorColor = 0xFF666666;
    private int underlineHeight;
    private int indicatorHeight;
    /**
     * Pixel gap kept between the strip's left edge and the tab it scrolls to, clamped so the
     * scroll never goes below 0.
     */
    private int scrollOffset;
    /**
     * Both sizes are applied in sp units by updateTabTextStyle.
     */
    private int textSize = 14;
    private int selectTextSize = 14;
    private int textColor = 0xFF666666;
    private int selectTextColor = 0xFF666666;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the view's width, so the weighted tabs share the whole
        // width when they fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator, underline and dividers
        // would never be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Default sizes are given in dp and converted by ScreenUtils.dip2pix; the matching setters
        // convert again on each call.
        underlineHeight = ScreenUtils.dip2pix(context, 1);
        indicatorHeight = ScreenUtils.dip2pix(context, 3);
        scrollOffset = ScreenUtils.dip2pix(context, 52);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Added rather than set, so other listeners already on the pager keep working; each
        // callback updates the strip first and then forwards to the delegate.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Keeps the strip scrolled to the page being dragged from while the user swipes.
                scrollToChild(position);
                // Repaints so onDraw moves the indicator by the new offset.
                invalidate();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Offset reset to 0 so the indicator rests exactly under the selected tab instead
                // of between two tabs.
                currentPositionOffset = 0;
                invalidate();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Builds the tabs only after the listener is in place, so position tracking starts with a
        // full tab list.
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Clearing first means a second call replaces the tabs instead of appending duplicates.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share, e.g. four tabs in a 360px
            // strip get 90px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Starts from the pager's current page, so a pager already on page 2 gets its tab styled
        // as selected at once.
        currentPosition = pager.getCurrentItem();
        updateTabTextStyle(currentPosition);
    }

    /** 当前页标签用选中字号和颜色，其余标签用普通字号和颜色。 */
    public void updateTabTextStyle(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Only the tab at position gets the selected style; a position outside the range
            // leaves every tab unselected.
            boolean selected = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectTextSize : textSize);
            tab.setTextColor(selected ? selectTextColor : textColor);
        }
    }

    private void scrollToChild(int position) {
        View child = tabsContainer.getChildAt(position);
        if (child != null) {
            // With scrollOffset 150px and a tab whose left is 400px, the strip scrolls to 250; the
            // first tab at 0 gives max(0, -150) = 0.
            scrollTo(Math.max(0, child.getLeft() - scrollOffset), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Skipped in the layout editor and when there are no tabs, since there would be no child
        // to measure the indicator against.
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        // Clamps a position left over from a longer tab list so getChildAt never returns null
        // here.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Between pages the indicator is a linear blend: offset 0.25 from a tab spanning 0–100 to
        // one spanning 100–200 gives 25–125.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        paint.setColor(indicatorColor);
        // Indicator sits at the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        if (showUnderline) {
            paint.setColor(underlineColor);
            // Drawn after the indicator across the full container width, so where they overlap the
            // underline paints on top.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            // One divider per gap, at the right edge of every tab but the last, covering the
            // middle half of the height (integer division).
            for (int i = 0; i < count - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), height / 4, tab.getRight(), height * 3 / 4, paint);
            }
        }
    }

    /**
     * The listener receives every pager callback after the strip has updated its own position
     * state.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineHeight(int dp) {
        this.underlineHeight = ScreenUtils.dip2pix(getContext(), dp);
        invalidate();
    }

    public void setIndicatorHeight(int dp) {
        this.indicatorHeight = ScreenUtils.dip2pix(getContext(), dp);
        invalidate();
    }

    public void setScrollOffset(int dp) {
        // Does not repaint; the new offset is used at the next scrollToChild call.
        this.scrollOffset = ScreenUtils.dip2pix(getContext(), dp);
    }

    public void setTextSize(int sp) {
        this.textSize = sp;
        // Restyles existing tabs immediately using the last known current position.
        updateTabTextStyle(currentPosition);
    }

    public void setSelectTextSize(int sp) {
        this.selectTextSize = sp;
        updateTabTextStyle(currentPosition);
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabTextStyle(currentPosition);
    }

    public void setSelectTextColor(int color) {
        this.selectTextColor = color;
        updateTabTextStyle(currentPosition);
    }
}
