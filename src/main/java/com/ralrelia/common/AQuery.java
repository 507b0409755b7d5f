package com.ralrelia.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrelia.common.utils.ScreenUtils;

import java.io.File;

/**
 * Chainable wrapper around one view: setters return this and skip silently when the view is null
 * or of the wrong type, while the typed getters cast directly and throw ClassCastException on a
 * mismatch.
 */
public class AQuery {

    /**
     * Held by this instance only, so cached wrappers and the views they hold live as long as this
     * wrapper.
     */
    private SparseArray<AQuery> xqCache = null;
    private boolean useCache;

    private View view;

    public AQuery(Activity act, boolean useCache) {
        this.useCache = useCache;
        this.view = act.getWindow().getDecorView();
    }

    public AQuery(Activity act) {
        this.view = act.getWindow().getDecorView();
    }

    public AQuery(View view) {
        this.view = view;
    }

    public AQuery(View view, boolean useCache) {
        this.useCache = useCache;
        this.view = view;
    }

    public AQuery adapter(Adapter adapter) {
        if (view instanceof AdapterView<?>) {
            ((AdapterView) view).setAdapter(adapter);
        }
        return this;
    }

    public AQuery adapter(ExpandableListAdapter adapter) {
        if (view instanceof ExpandableListView) {
            ((ExpandableListView) view).setAdapter(adapter);
        }
        return this;
    }

    public AQuery background(int resId) {
        if (view != null) {
            if (resId != 0) {
                view.setBackgroundResource(resId);
            } else {
                // A zero resource id clears the background instead of being looked up.
                view.setBackgroundDrawable(null);
            }
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    public AQuery background(Drawable drawable) {
        if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
        return this;
    }

    public AQuery checked(boolean checked) {
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        }
        return this;
    }

    public AQuery click() {
        if (view != null) {
            view.performClick();
        }
        return this;
    }

    public AQuery clickable(boolean clickable) {
        if (view != null) {
            view.setClickable(clickable);
        }
        return this;
    }

    public AQuery clicked(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public AQuery enabled(boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    public Button getButton() {
        return (Button) view;
    }

    public CheckBox getCheckBox() {
        return (CheckBox) view;
    }

    public Context getContext() {
        return view.getContext();
    }

    public EditText getEditText() {
        return (EditText) view;
    }

    public Editable getEditable() {
        return (view instanceof EditText) ? ((EditText) view).getEditableText() : null;
    }

    public ExpandableListView getExpandableListView() {
        return (ExpandableListView) view;
    }

    public Gallery getGallery() {
        return (Gallery) view;
    }

    public GridView getGridView() {
        return (GridView) view;
    }

    public ImageView getImageView() {
        return (ImageView) view;
    }

    public ListView getListView() {
        return (ListView) view;
    }

    public ProgressBar getProgressBar() {
        return (ProgressBar) view;
    }

    public RatingBar getRatingBar() {
        return (RatingBar) view;
    }

    public SeekBar getSeekBar() {
        return (SeekBar) view;
    }

    public Spinner getSpinner() {
        return (Spinner) view;
    }

    public Object getTag() {
        return (view != null) ? view.getTag() : null;
    }

    public String getText() {
        CharSequence str = (view instanceof TextView) ? ((TextView) view).getText() : null;
        return (str == null) ? null : str.toString();
    }

    public TextView getTextView() {
        return (TextView) view;
    }

    /**
     * Returns null, not an empty string, when the view is not a TextView.
     */
    public String getTirmText() {
        String text = getText();
        return (text == null) ? null : text.trim();
    }

    public View getView() {
        return view;
    }

    /**
     * Draws the view into a new bitmap of the view's current size.
     *
     * @return the bitmap, or null if the view has no size or drawing fails
     */
    public Bitmap getViewbitmap() {
        // Any failure, including a null view, is swallowed and the method returns null.
        try {
            int w = view.getWidth();
            int h = view.getHeight();
            // Returns early because Bitmap.createBitmap rejects a zero width or height.
            if (w == 0 || h == 0) {
                return null;
            }
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Lays the view out again at its current bounds; draw works in the view's own
            // coordinates, so drawing starts at 0,0 inside the bitmap.
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + w, view.getTop() + h);
            view.draw(c);
            return b;
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return null;
    }

    public WebView getWebView() {
        return (WebView) view;
    }

    public AQuery gone() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Set the height of the view. By default, height is in DIP.
     * 
     * @param height
     * @return
     */
    public AQuery height(int height) {
        // Defaults to DIP; see size for how values of zero or below are kept.
        size(false, height, true);
        return this;
    }

    /**
     * Set the height of the view. To set height in pixels, set dip as false.
     * 
     * @param height
     * @param dip height in DIP if true, otherwise in pixels
     * @return
     */
    public AQuery height(int height, boolean dip) {
        size(false, height, dip);
        return this;
    }

    /**
     * With caching on, the key is the parent view's hash plus the id; the cache belongs to this
     * wrapper, so the parent view is always the same. The cached child wrapper is built
     * without caching, so ids looked up from it are searched fresh each time.
     */
    public AQuery id(int id) {
        if (useCache) {
            if (xqCache == null) {
                xqCache = new SparseArray<AQuery>();
            }
            AQuery aq = xqCache.get(view.hashCode() + id);
            if (aq == null) {
                // findViewById may return null; the null-view wrapper is not cached, so a later
                // call searches again.
                aq = new AQuery(view.findViewById(id));
                if (aq.getView() != null) {
                    xqCache.put(view.hashCode() + id, aq);
                }
            }
            return aq;
        }
        // Delegates with the found view, which may be null; since caching is off here, this yields
        // a new wrapper.
        return id(view.findViewById(id));
    }

    /**
     * This parameter shadows the field, so the lookup and the wrapper use the passed view, not
     * this wrapper's view.
     */
    public AQuery id(View view) {
        if (useCache) {
            if (xqCache == null) {
                xqCache = new SparseArray<AQuery>();
            }
            // With caching on, a null view throws NullPointerException at hashCode(); without
            // caching a null view is wrapped as is.
            AQuery aq = xqCache.get(view.hashCode());
            if (aq == null) {
                aq = new AQuery(view);
                xqCache.put(view.hashCode(), aq);
            }
            return aq;
        }
        return new AQuery(view);
    }

    public AQuery image(int resId) {
        if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            // Zero clears the image, matching background(0).
            if (resId == 0) {
                iv.setImageBitmap(null);
            } else {
                iv.setImageResource(resId);
            }
        }
        return this;
    }

    public AQuery image(Bitmap bm) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bm);
        }
        return this;
    }

    public AQuery image(Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
        return this;
    }

    public AQuery image(File file) {
        // decodeFile returns null when the file cannot be decoded, which then clears the image; a
        // null file throws here.
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        return image(bmp);
    }

    public boolean isChecked() {
        // False for a null view or any view that is not a CompoundButton.
        return ((view instanceof CompoundButton) && ((CompoundButton) view).isChecked());
    }

    public AQuery itemClicked(AdapterView.OnItemClickListener listener) {
        if (view instanceof AdapterView<?>) {
            ((AdapterView<?>) view).setOnItemClickListener(listener);
        }
        return this;
    }

    public AQuery longclick() {
        if (view != null) {
            view.performLongClick();
        }
        return this;
    }

    public AQuery longclicked(View.OnLongClickListener listener) {
        if (view != null) {
            view.setOnLongClickListener(listener);
        }
        return this;
    }

    /**
     * Set the margin of the view in DIP.
     * 
     * @param leftD
     * @param topD
     * @param rightD
     * @param bottomD
     * @return
     */
    public AQuery margin(float leftD, float topD, float rightD, float bottomD) {
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only layout params that carry margins are changed; otherwise the call does nothing.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                Context context = getContext();
                int left = ScreenUtils.dip2pix(context, leftD);
                int top = ScreenUtils.dip2pix(context, topD);
                int right = ScreenUtils.dip2pix(context, rightD);
                int bottom = ScreenUtils.dip2pix(context, bottomD);

                ((ViewGroup.MarginLayoutParams) lp).setMargins(left, top, right, bottom);
                // Setting the params again makes the view request a new layout with the changed
                // margins.
                view.setLayoutParams(lp);
            }
        }
        return this;
    }

    public AQuery setSelection(int position) {
        if (view instanceof AdapterView<?>) {
            ((AdapterView<?>) view).setSelection(position);
        }
        return this;
    }

    public AQuery tag(Object tag) {
        if (view != null) {
            view.setTag(tag);
        }
        return this;
    }

    public AQuery text(int resId) {
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
        return this;
    }

    public AQuery text(CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public AQuery textColor(int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    public AQuery textColorId(int colorResId) {
        // Throws NullPointerException when the view is null, because getContext dereferences it.
        return textColor(getContext().getResources().getColor(colorResId));
    }

    public int visibility() {
        // A null view reports GONE, so callers can treat a missing view as hidden.
        return (view != null) ? view.getVisibility() : View.GONE;
    }

    public AQuery visibility(int visibility) {
        // Skips the call when the visibility is already the requested value.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public AQuery visible() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Set the width of the view. By default, width is in DIP.
     * 
     * @param width
     * @return
     */
    public AQuery width(int width) {
        // Defaults to DIP; see size for how values of zero or below are kept.
        size(true, width, true);
        return this;
    }

    /**
     * Set the width of the view. To set width in pixels, set dip as false.
     * 
     * @param width
     * @param dip width in DIP if true, otherwise in pixels
     * @return
     */
    public AQuery width(int width, boolean dip) {
        size(true, width, dip);
        return this;
    }

    /**
     * Shared by width and height; width selects which dimension is written. The view must already
     * have layout params, or this throws NullPointerException.
     */
    private void size(boolean width, int n, boolean dip) {
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();

            Context context = getContext();
            // Only positive values are converted, so 0 and the negative constants MATCH_PARENT
            // (-1) and WRAP_CONTENT (-2) pass through unchanged. For example, height(48) sets 48
            // dip in pixels, while height(-2) keeps wrap content.
            if (n > 0 && dip) {
                n = ScreenUtils.dip2pix(context, n);
            }

            if (width) {
                lp.width = n;
            } else {
                lp.height = n;
            }

            view.setLayoutParams(lp);
        }
    }

}
