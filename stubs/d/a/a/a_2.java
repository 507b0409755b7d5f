// Stand-in for a material dialog library under the short names the code uses (not served): title, message or view, two buttons over android.app.AlertDialog.
package d.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class a_2 {

    private final Context context;
    private final AlertDialog.Builder builder;
    private View.OnClickListener positiveListener, negativeListener;
    private AlertDialog dialog;

    public a_2(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    /** Title. */
    public a_2 b(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Message. */
    public a_2 a(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Content view. */
    public a_2 b(View view) {
        builder.setView(view);
        return this;
    }

    /** Content view from a layout. */
    public a_2 a(int layoutResId) {
        return b(LayoutInflater.from(context).inflate(layoutResId, null));
    }

    /** Whether a tap outside or Back closes it. */
    public a_2 a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** Negative button; it calls listener and leaves closing the dialog to it. */
    public a_2 a(CharSequence text, View.OnClickListener listener) {
        builder.setNegativeButton(text, null);
        negativeListener = listener;
        return this;
    }

    /** Positive button; it calls listener and leaves closing the dialog to it. */
    public a_2 b(CharSequence text, View.OnClickListener listener) {
        builder.setPositiveButton(text, null);
        positiveListener = listener;
        return this;
    }

    /** Show. */
    public void b() {
        dialog = builder.create();
        dialog.show();
        if (positiveListener != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positiveListener);
        }
        if (negativeListener != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
        }
    }

    /** Dismiss. */
    public void a() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
