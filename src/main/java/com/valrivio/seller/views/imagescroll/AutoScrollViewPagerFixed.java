/*
 * Wraps the auto-scrolling pager so that an IllegalArgumentException thrown while handling or
 * intercepting a touch event is printed and swallowed instead of propagating.
 */
package com.valrivio.seller.views.imagescroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoScrollViewPagerFixed extends AutoScrollViewPager {

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		// Reached only after the exception was caught; false reports the event as not consumed.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public AutoScrollViewPagerFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoScrollViewPagerFixed(Context context) {
		super(context);
	}
}
