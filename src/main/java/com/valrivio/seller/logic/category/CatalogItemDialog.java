/*
 * Shows a top-anchored dialog that lays catalog names out as equal-width tags in a FlexboxLayout.
 * Tapping a tag dismisses the dialog and passes the tag's list index to the caller's callback.
 * Every dismissal, including the one a tap causes, also reports -1, so callers receive -1 whenever
 * the dialog closes. The dialog is built once in the constructor and reused by each showDialog
 * call.
 */
package com.valrivio.seller.logic.category;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.CatalogBasicVo;
import com.valrivio.seller.listener.Callback;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class CatalogItemDialog {
    // 屏幕宽度
    private int           screenWidth;
    private int           buttonWidth;
    private Context       mContext;
    private AlertDialog   dlg;

    public CatalogItemDialog(Context context){
        this.mContext = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
        // Leaves 70dp of spacing and splits the rest into four tag widths. For example, a 1080px
        // screen at 3x density gives (1080 - 210) / 4 = 217 after integer division.
        buttonWidth = (screenWidth - ScreenUtils.dip2pix(context, 70f)) / 4;
        KLog.d("screenWidth = " + screenWidth + "   buttonWidth = " + buttonWidth);
        // Created once here and reused on each showDialog, so the dismiss listener set there
        // replaces the one from the previous show.
        dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
    }

    private void setFlexboxLayout(FlexboxLayout layout, List<CatalogBasicVo> mDatas, final Callback<Integer> callback) {
        if (null == mDatas || mDatas.isEmpty()) { return; }
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            final CatalogBasicVo bean = mDatas.get(i);
            // Entries with an empty name are skipped, but position keeps the original index i, so
            // the reported index always refers to mDatas and not to the count of visible tags.
            if (StringUtils.isEmpty(bean.getName())) continue;
            final int position = i;
            View view = ViewUtils.inflateView(mContext, 2131427379);
            TextView tvTag = (TextView) view.findViewById(R.id.tv_content);
            tvTag.setText(bean.getName());
            tvTag.setWidth(buttonWidth);
            tvTag.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    callback.onCallback(position);
                }
            });

            layout.addView(view);
        }
    }

    public void showDialog(final View view, final List<CatalogBasicVo> list, final Callback<Integer> callback) {
        // show() comes first so the layout, gravity and attributes below apply to the dialog's
        // live window.
        dlg.show();
        final Window window = dlg.getWindow();
        // 设置布局
        window.setContentView(2131427378);
        window.setGravity(Gravity.TOP); // 此处可以设置dialog显示的位置

        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(mContext); // 设置宽度
        // With Gravity.TOP, y shifts the dialog 42dp down from the top edge.
        lp.y = ScreenUtils.dip2pix(mContext, 42f);
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if(dlg==null)return;
        FlexboxLayout mFlexboxLayout = (FlexboxLayout) dlg.findViewById(R.id.fbox_layout);

        // The wrapper closes the dialog before forwarding the index, so the caller sees the dialog
        // already dismissed.
        setFlexboxLayout(mFlexboxLayout, list, new Callback<Integer>() {

            @Override
            public void onCallback(Integer object) {
                dlg.dismiss();
                callback.onCallback(object);
            }
        });

        // This fires on every close, whether by tap, back or outside touch, so -1 means the dialog
        // closed rather than that nothing was picked.
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onCallback(-1);
                
            }
        });

    }
}
