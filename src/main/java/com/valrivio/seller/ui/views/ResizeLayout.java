/*
 * Reports to one listener each time the layout's height changes after its first sizing; changes to
 * width alone are not reported.
 */
package com.valrivio.seller.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 高度变化（如软键盘弹出或收起）时通知监听者的布局
 */
public class ResizeLayout extends LinearLayout {

    private OnResizeListener mListener;

    public interface OnResizeListener {
        void OnResize();
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first size pass, so the initial layout is never reported as a resize.
        if (mListener != null && oldh != 0 && h != oldh) {
            mListener.OnResize();
        }
    }
}
