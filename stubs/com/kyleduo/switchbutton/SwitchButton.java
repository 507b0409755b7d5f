// Stand-in for kyleduo's SwitchButton (not served): a plain on/off CompoundButton.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the state at once, without an animation. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
    }
}
