/*
 * Makes an ImageView pinch-zoomable and draggable by driving its image matrix, and reports taps.
 * The attacher sets itself as the view's touch listener and passes every event to a scale detector
 * and a gesture detector. Pinches and drags both edit one shared Matrix, and each change is pushed
 * to the view by apply(). update() resets everything to a centred fit; it only fits the picture
 * once the view has a size and a drawable, and until then the matrix stays identity. Confirmed
 * single taps are mapped through the view's current image matrix to choose between the photo and
 * view listeners.
 */
package com.ralrelia.common.views.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView pinch zoom, drag and tap listeners through its image matrix.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * Zoom limits for mScale, relative to the fitted picture from update(): 1 is the fit, 3 is
     * three times it.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final Matrix mMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Zoom relative to the fit, tracked apart from mMatrix because the matrix also holds the fit's
     * own scale; pinches and drags read it, and update() resets it to 1.
     */
    private float mScale = 1f;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // Replaces any touch listener the view already had, so this class receives the whole
        // gesture stream.
        imageView.setOnTouchListener(this);
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored at the fitted scale; the picture only pans once zoomed in. The
                // scroll distance is the previous position minus the current one, so it is negated
                // to move the picture with the finger.
                if (mScale > MIN_SCALE) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new scale, then derives the step actually applied: at mScale 2.5 with
                // a detector factor of 1.5, the target 3.75 is clamped to 3 and the matrix grows
                // by 3 / 2.5 = 1.2.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = target / mScale;
                mScale = target;
                // Scales around the fingers' focus point, so the spot under the pinch stays put on
                // screen.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    /** The picture fitted into the view: back to scale 1. */
    public void update() {
        // Drops any zoom and pan first, so the drag check in onScroll starts again from the fitted
        // scale.
        mScale = 1f;
        mMatrix.reset();
        Drawable d = mImageView.getDrawable();
        int vw = mImageView.getWidth();
        int vh = mImageView.getHeight();
        // Without a drawable or with zero sizes the fit cannot be computed, so the matrix is left
        // as identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER scales the whole picture to fit inside the view, keeping its aspect ratio,
            // and centres it.
            mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        // The matrix only takes effect in MATRIX scale type, so the type is set on every apply.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mImageView.setImageMatrix(mMatrix);
    }

    /** A tap on the picture reports its place as fractions of the picture; any tap reports the view. */
    private void onTap(float x, float y) {
        Drawable d = mImageView.getDrawable();
        if (mPhotoTapListener != null && d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // Maps the picture's bounds into view coordinates with the matrix the view is using
            // now, so zoom and pan are counted.
            mImageView.getImageMatrix().mapRect(rect);
            if (rect.contains(x, y)) {
                // Fractions measure from the picture's displayed edge: with left 100 and width
                // 400, a tap at x 300 reports 0.5.
                mPhotoTapListener.onPhotoTap(mImageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
                // When the photo listener takes the tap, the view listener is not called.
                return;
            }
        }
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(mImageView, x, y);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this listener.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /** A tap on the picture; x and y are fractions (0-1) of its width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** A tap anywhere on the view; x and y are in pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
