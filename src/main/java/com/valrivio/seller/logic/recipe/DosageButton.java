/*
 * Compound stepper view: a minus image, a number and a plus image, with the current value kept in
 * dosage. The minus button stops at 1 and the plus button has no upper limit. setDosage writes any
 * value without limiting it.
 */
package com.valrivio.seller.logic.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrivio.seller.R;

public class DosageButton extends RelativeLayout {

    private TextView tvDosage;

    private ImageView ivReduce;

    private ImageView ivAdd;

    /**
     * The label isn't written at construction, so it shows the layout's own text until the first
     * click or setDosage.
     */
    private int dosage = 1;

    public DosageButton(Context context) {
        // This constructor delegates to the attribute constructor so the layout is inflated.
        this(context, null);
    }

    public int getDosage() {
        return dosage;
    }

    /**
     * Not clamped, so 0 or negative values are kept and shown.
     */
    public void setDosage(int count) {
        this.dosage = count;
        tvDosage.setText("" + dosage);
    }

    public DosageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this RelativeLayout makes the inflated children its own, which is why the
        // findViewById calls that follow find them.
        LayoutInflater.from(context).inflate(2131427595, this, true);
        ivReduce = (ImageView) findViewById(R.id.ivReduce);
        ivAdd = (ImageView) findViewById(R.id.ivAdd);
        tvDosage = (TextView) findViewById(R.id.tvDosage);
        setClickable(true);
        setFocusable(true);
        ivReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower limit is 1: a value of 2 drops to 1, and a value of 1 stays.
                if (dosage > 1) {
                    dosage--;
                    tvDosage.setText("" + dosage);
                }
            }
        });

        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dosage++;
                tvDosage.setText("" + dosage);
            }
        });
    }
}
