/*
 * A vertical letter index for a contact list. It draws A to Z and # in equal slots over its
 * height, and while pressed or dragged it reports the letter under the finger to the listener.
 * currentIndex ties the touch events of one gesture together, so each letter is reported once per
 * gesture.
 */
package com.valrivio.seller.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母索引条：A-Z和#，按下或滑动到某个字母时回调该字母
 */
public class ContactsSideBar extends View {

    /**
     * The order and length of this array drive both drawing and hit testing. With 27 entries, each
     * letter gets 1/27 of the height.
     */
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener onSelectIndexItemListener;
    /**
     * -1 means no letter has been reported yet in the current gesture.
     */
    private int currentIndex = -1;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public ContactsSideBar(Context context) {
        this(context, null);
    }

    public ContactsSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(12);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    /**
     * 字母大小(sp)
     */
    public void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) INDEX_ITEMS.length;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            // drawText's y is the baseline, so half the text size is added to the slot centre. At
            // a height of 540 each slot is 20 px, and "A" sits at 10 plus half the text size.
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: a height of 540 and y of 105 give 105/540*27 = 5.25, which truncates to
                // 5, the "F".
                int index = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
                // Clamped because the finger can drag above or below the view. On that height, y
                // 600 gives 30, clamped to 26, the "#".
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // 同一个字母只回调一次
                if (index != currentIndex) {
                    currentIndex = index;
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                // Returning true for the down event keeps the following move events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture reports its first letter even if it is the same one.
                currentIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
