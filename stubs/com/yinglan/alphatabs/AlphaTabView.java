// Stand-in for the AlphaTabs tab (not served): a text tab that shows an unread number after its label.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AlphaTabView extends TextView {

    private CharSequence label;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        label = getText();
    }

    /** Shows the unread number; 0 or less hides it. */
    public void a(int number) {
        // Appends the number to the label; AlphaTabs draws a separate badge.
        setText(number > 0 ? label + " " + number : label);
    }
}
