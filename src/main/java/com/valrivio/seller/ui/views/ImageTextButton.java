/*
 * A sort header button: a row of text and direction arrow above a 2 dp green underline.
 * updateViews derives its look from the View's selected flag, sortType and showUnderLine, and
 * every setter that changes one of these calls it. setIsSelected also flips the direction when an
 * already selected button is selected again.
 */
package com.valrivio.seller.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelia.common.utils.ScreenUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.Bool;

/**
 * 排序按钮：文字加排序箭头，选中时文字变绿并可显示下划线；再次选中已选中的按钮时切换排序方向
 * (Bool.FALSE 为降序，Bool.TRUE 为升序)。
 */
public class ImageTextButton extends LinearLayout {

    private TextView tvText;
    private ImageView ivSort;
    private View vUnderLine;
    /**
     * Starts as FALSE, which shows the pull-down arrow.
     */
    private Bool sortType = Bool.FALSE;
    private boolean showUnderLine = true;

    public ImageTextButton(Context context) {
        this(context, null);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        tvText = new TextView(context);
        ivSort = new ImageView(context);
        content.addView(tvText);
        content.addView(ivSort);
        // A height of 0 with weight 1 lets the text row take all the height left above the
        // underline.
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        vUnderLine = new View(context);
        vUnderLine.setBackgroundResource(R.color.green);
        addView(vUnderLine, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2pix(context, 2)));
        updateViews();
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public Bool getSortType() {
        return sortType;
    }

    public void setSortType(Bool sortType) {
        this.sortType = sortType;
        updateViews();
    }

    public void setShowUnderLine(boolean showUnderLine) {
        this.showUnderLine = showUnderLine;
        updateViews();
    }

    /**
     * updateViews never touches the arrow's visibility, so this setting persists.
     */
    public void setImgVisibile(int visibility) {
        ivSort.setVisibility(visibility);
    }

    public void setIsSelected(boolean selected) {
        // Example: a selected button set to FALSE becomes TRUE on setIsSelected(true). An
        // unselected button only becomes selected and keeps its direction, and
        // setIsSelected(false) never changes the direction.
        if (selected && isSelected()) {
            sortType = sortType.isValue() ? Bool.FALSE : Bool.TRUE;
        }
        setSelected(selected);
        updateViews();
    }

    private void updateViews() {
        tvText.setTextColor(getResources().getColor(isSelected() ? R.color.green : R.color.color_424242));
        ivSort.setImageResource(sortType.isValue() ? R.drawable.ico_pull_up : R.drawable.ico_pull_down);
        // INVISIBLE rather than GONE keeps the underline's 2 dp, so the height does not change
        // with selection.
        vUnderLine.setVisibility(showUnderLine && isSelected() ? VISIBLE : INVISIBLE);
    }
}
