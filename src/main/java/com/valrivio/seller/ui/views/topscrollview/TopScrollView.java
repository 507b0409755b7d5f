/*
 * A ScrollView that reports each scroll change to one optional ScrollListener. It passes the
 * offsets read back from the view with getScrollX and getScrollY, not the old and new values given
 * to onScrollChanged.
 */
package com.valrivio.seller.ui.views.topscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时把当前滚动位置通知给ScrollListener的ScrollView
 */
public class TopScrollView extends ScrollView {
    public TopScrollView(Context context) {
        super(context);
    }

    /**
     * Holds at most one listener; setScrollListener replaces it, and setting null stops the
     * notifications.
     */
    private ScrollListener listener = null;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the offsets read below are the new ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.ScrollChanged(getScrollX(), getScrollY());
        }
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }


    public TopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
