/*
 * Animates views. rotate180 turns a view with the property animator. expand and collapse share
 * animateHeight, which drives a ValueAnimator from the current height to a target and writes each
 * value into the view's layout params. expand makes the view visible before it grows, and collapse
 * hides it once the target height is reached.
 */
package com.ralrelia.common.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Arrow turns and height changes of a view.
 */
public class ViewAnimUtils {

    /** Turns the view to 180 degrees (up) or back to 0. */
    public static void rotate180(boolean up, View view) {
        // Rotation is absolute, not added, so calling with up twice leaves the view at 180 rather
        // than spinning further.
        view.animate().rotation(up ? 180 : 0).setDuration(200).start();
    }

    /** Shows the view and grows its height to the given pixels. */
    public static void expand(View view, long duration, int toHeight) {
        // The view is made visible before animating so each new height is laid out and drawn.
        view.setVisibility(View.VISIBLE);
        animateHeight(view, duration, toHeight, false);
    }

    /** Shrinks the view's height to the given pixels, then hides it. */
    public static void collapse(View view, long duration, int toHeight) {
        animateHeight(view, duration, toHeight, true);
    }

    private static void animateHeight(final View view, long duration, final int toHeight, final boolean hideAtEnd) {
        // The start is the current laid-out height, so a view that has not been laid out yet
        // starts from 0.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), toHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = height;
                view.setLayoutParams(lp);
                // Values only move toward toHeight, so equality is first reached on the final
                // frame. If toHeight equals the starting height, the view is hidden on the first
                // update.
                if (hideAtEnd && height == toHeight) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
