/*
 * A count badge: a centered TextView on a rounded, solid background that hides itself when the
 * count is empty or zero.
 */
package com.valrivio.seller.ui.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 未读数角标：圆角底色上的数字，数为0或空时不显示
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * 设置底色
     *
     * @param dipRadius  圆角半径（dp）
     * @param badgeColor 颜色
     */
    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is given in dp and converted to pixels; for example, 8 at density 2.0 gives
        // 16 px.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipRadius, getResources().getDisplayMetrics()));
        drawable.setColor(badgeColor);
        setBackground(drawable);
    }

    /**
     * 设置角标的数字，"0"或空时隐藏角标
     */
    public void setText(String text) {
        // This overloads setText(String) rather than TextView's setText(CharSequence). Text set
        // through a CharSequence or from XML therefore skips the hiding rule.
        super.setText(text);
        // Only the exact string "0" counts as zero, so "00" or " 0" stays visible.
        setVisibility(text == null || text.isEmpty() || "0".equals(text) ? GONE : VISIBLE);
    }
}
