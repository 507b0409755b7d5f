/*
 * Wraps a content view in a new FrameLayout that takes the content's place and layout params in
 * its parent, so a retry view can be stacked in the same spot. The retry view is inflated on the
 * first showError, added after the content so it draws on top, and handed once to the listener to
 * wire it. After that, showError and showContent only switch visibility between the two views and
 * update the retry view's text and picture.
 */
package com.ralrelia.common.views.emptylayout;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelia.common.R;

/**
 * Puts a content view into a frame together with a retry view (inflated from
 * {@link #BASE_RETRY_LAYOUT_ID}) and shows one of them at a time.
 */
public class LoadingAndRetryManager {

    /** Layout of the retry view; its txt_error shows the message and img_error the picture. */
    public static int BASE_RETRY_LAYOUT_ID = R.layout.show_error;

    private final FrameLayout mContainer;
    private final View mContentView;
    private final OnLoadingAndRetryListener mListener;
    /**
     * Null until the first showError.
     */
    private View mRetryView;

    private LoadingAndRetryManager(View contentView, OnLoadingAndRetryListener listener) {
        mContentView = contentView;
        mListener = listener;
        mContainer = new FrameLayout(contentView.getContext());
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // The parent and layout params are read before the content is removed, so the container
        // takes exactly the content's slot and size.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (parent != null) {
            // Keeping the index keeps the container in the content's place among its siblings.
            int index = parent.indexOfChild(contentView);
            parent.removeView(contentView);
            parent.addView(mContainer, index, lp);
        }
        mContainer.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** target is the content view, or an activity whose content view is used. */
    public static LoadingAndRetryManager generate(Object target, OnLoadingAndRetryListener listener) {
        // For an activity, the first child of android.R.id.content is the view given to
        // setContentView, so this has to run after that call.
        View content = target instanceof Activity
                ? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0)
                : (View) target;
        return new LoadingAndRetryManager(content, listener);
    }

    public void showContent() {
        mContentView.setVisibility(View.VISIBLE);
        if (mRetryView != null) {
            mRetryView.setVisibility(View.GONE);
        }
    }

    public void showError(String message) {
        showError(message, 0);
    }

    /** Shows the retry view with the message and, when imageRes is not 0, that picture. */
    public void showError(String message, int imageRes) {
        if (mRetryView == null) {
            // Inflating against the container with attachToRoot false gives the view FrameLayout
            // params from its XML, and the view is then added explicitly.
            mRetryView = LayoutInflater.from(mContainer.getContext()).inflate(BASE_RETRY_LAYOUT_ID, mContainer, false);
            mContainer.addView(mRetryView);
            if (mListener != null) {
                // Called once, when the view is made, so handlers set on it apply to every later
                // error.
                mListener.setRetryEvent(mRetryView);
            }
        }
        TextView text = (TextView) mRetryView.findViewById(R.id.txt_error);
        // An empty message keeps the text from the layout or from an earlier error, and an
        // imageRes of 0 keeps the current picture.
        if (text != null && !TextUtils.isEmpty(message)) {
            text.setText(message);
        }
        ImageView image = (ImageView) mRetryView.findViewById(R.id.img_error);
        if (image != null && imageRes != 0) {
            image.setImageResource(imageRes);
        }
        mContentView.setVisibility(View.GONE);
        mRetryView.setVisibility(View.VISIBLE);
    }
}
