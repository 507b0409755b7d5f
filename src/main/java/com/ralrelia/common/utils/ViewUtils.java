/*
 * Small view helpers: inflating a layout, moving an EditText cursor to the end, and setting a
 * view's height.
 */
package com.ralrelia.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * View helpers.
 */
public class ViewUtils {

    /** Inflates the layout with no parent. */
    public static View inflateView(Context context, int layoutId) {
        // With a null parent, the layout_ attributes of the root in XML are not applied, so
        // whoever adds the view supplies its layout params.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Puts the cursor after the last character. */
    public static void setEditTextToRight(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet added to a parent has no layout params. New full-width ones are made, and
        // the height is then set on whichever params are used.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
