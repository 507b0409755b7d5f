/*
 * Builds a bottom-aligned dialog in code. It holds one full-width button per other title, in
 * order, followed by the cancel button, all inside a white vertical panel. The Builder creates the
 * fragment at once, writes the titles, the touch-outside setting and the listener straight into
 * its fields, and show attaches it under a fixed tag. Choosing an other button records that the
 * sheet was not cancelled, tells the listener the index, then dismisses. The cancel button, back
 * or an outside touch dismiss with the flag unchanged, so onDismiss reports cancelled.
 */
package com.ralrelia.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A sheet of buttons at the bottom of the screen: the other buttons, then a cancel button. The
 * listener hears which other button was chosen and, when the sheet closes, whether it was
 * cancelled.
 */
public class ActionSheet extends DialogFragment {

    private String mCancelTitle;
    private String[] mOtherTitles = new String[0];
    private boolean mCancelableOnTouchOutside;
    private ActionSheetListener mListener;
    /**
     * Stays true until an other button is clicked. onDismiss passes it on, so any close that did
     * not come from an other button counts as cancelled.
     */
    private boolean mCancelled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, after a rotation for example: the caller's titles and listener
        // are gone, so the sheet closes rather than show buttons whose choice no one hears.
        if (savedInstanceState != null) {
            // Turning dialog mode off keeps the later lifecycle steps from building and showing a
            // dialog from the empty fields.
            setShowsDialog(false);
            dismiss();
        }
    }

    /**
     * Only the fragment manager is kept, and the context argument goes nowhere.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mOtherTitles.length; i++) {
            // Copied to a final local so each click handler captures its own index rather than the
            // loop variable.
            final int index = i;
            addButton(panel, mOtherTitles[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismiss so the onDismiss that follows sees false.
                    mCancelled = false;
                    if (mListener != null) {
                        mListener.onOtherButtonClick(ActionSheet.this, index);
                    }
                    dismiss();
                }
            });
        }
        addButton(panel, mCancelTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Dialog dialog = new Dialog(context);
        // A window feature has to be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        Window window = dialog.getWindow();
        // Gravity and layout set on the window place the panel across the bottom edge at its own
        // height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private void addButton(LinearLayout panel, String title, View.OnClickListener listener) {
        Button button = new Button(panel.getContext());
        button.setText(title);
        button.setOnClickListener(listener);
        panel.addView(button, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs whichever way the sheet closes, and after onOtherButtonClick when a button was
        // chosen.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss(this, mCancelled);
        }
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        /**
         * The sheet exists as soon as the builder does. Every setter writes into it, and show
         * returns this same instance.
         */
        private final ActionSheet mSheet = new ActionSheet();

        private Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mSheet.mCancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mSheet.mOtherTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mSheet.mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mSheet.mListener = listener;
            return this;
        }

        public ActionSheet show() {
            // show commits a fragment transaction; the dialog itself is created later, when the
            // fragment manager runs it.
            mSheet.show(mFragmentManager, "actionSheet");
            return mSheet;
        }
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }
}
