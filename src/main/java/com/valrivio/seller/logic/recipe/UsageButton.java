/*
 * A clickable, focusable row showing a prescription usage value, whose inflated text view is
 * updated through setters.
 */
package com.valrivio.seller.logic.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;

/**
 * 这是处方中用法按钮
 * 
 */
public class UsageButton extends RelativeLayout {
    private TextView tvUsage;
    /**
     * Stays null until setUsage receives a non-empty value.
     */
    private String usage;

    public UsageButton(Context context) {
        this(context, null);
    }

    public UsageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_usage_button, this, true);
        tvUsage = (TextView) findViewById(R.id.usage_value);
        setClickable(true);
        setFocusable(true);
    }

    public String getUsage() {
        return usage;
    }

    /**
     * Changes only the displayed text, leaving the value returned by getUsage untouched.
     */
    public void setDefaultDisplay(String defUsage) {
        tvUsage.setText("" + defUsage);
    }

    public void setUsage(String usage) {
        // Empty input is ignored, so both the stored value and the text keep their previous
        // contents.
        if (StringUtils.isEmpty(usage))
            return;
        this.usage = usage;
        tvUsage.setText("" + usage);
    }

}
