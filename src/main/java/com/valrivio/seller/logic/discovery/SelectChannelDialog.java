/*
 * Shows a drop-down popup of channel tags whose subscription state the user can toggle. selectList
 * runs parallel to the catalog list by index and holds each entry's pending state, with null
 * marking a fixed entry that cannot be toggled. showSelectChannelPopupWindow fills selectList
 * first, then builds tags from it. Its action button writes selectList back into the catalogs and
 * reports confirm. Every close, confirm included, then reports cancel with a null view.
 */
package com.valrivio.seller.logic.discovery;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.vo.ArticleCatalogVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectChannelDialog {

    // 屏幕宽度
    private int           screenWidth;
    private int           buttonWidth;
    private Context       mContext;
    private List<Bool>    selectList;

    public SelectChannelDialog(Context context){
        this.mContext = context;
        selectList = new ArrayList<Bool>();
        screenWidth = ScreenUtils.getScreenWidth(context);
        buttonWidth = (screenWidth - ScreenUtils.dip2pix(context, 70f)) / 4;
        KLog.d("screenWidth = " + screenWidth + "   buttonWidth = " + buttonWidth);
    }

    /**
     * Copies each pending state back to the catalog at the same index. Only FALSE stays FALSE, so
     * fixed entries (null) become TRUE. For example, [null, FALSE, TRUE] yields TRUE, FALSE, TRUE.
     * The list must be at least as long as selectList, which holds when it is the same list passed
     * to initSelectCatalogs.
     */
    private void changeCatalogs(List<ArticleCatalogVo> list) {
        if (list == null || list.isEmpty()) return;
        for (int i = 0; i < selectList.size(); i++) {
            Bool subscribe = selectList.get(i);
            ArticleCatalogVo vo = list.get(i);
            vo.setIsSubscribe(subscribe == Bool.FALSE ? Bool.FALSE : Bool.TRUE);
        }
    }

    /**
     * Rebuilds selectList from scratch on each show. add(i, ...) appends, because the list grows
     * in step with i. Fixed catalogs store null so their tags render plain and take no clicks.
     */
    private void initSelectCatalogs(List<ArticleCatalogVo> list) {
        if (list == null || list.isEmpty()) return;
        selectList.clear();
        for (int i = 0; i < list.size(); i++) {
            ArticleCatalogVo vo = list.get(i);
            if (vo.getIsFixed() == Bool.TRUE) {
                selectList.add(i, null);
            } else {
                selectList.add(i, vo.getIsSubscribe());
            }
           
        }
    }

    private void setFlexboxLayout(FlexboxLayout layout, final List<ArticleCatalogVo> mDatas) {
        if (null == mDatas || mDatas.isEmpty()) { return; }
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            ArticleCatalogVo bean = mDatas.get(i);
            // Skipped entries still have a slot in selectList, so positions stay aligned with
            // mDatas.
            if(bean==null||StringUtils.isEmpty(bean.getName())) continue;
            final int position = i;
            View view = ViewUtils.inflateView(mContext, 2131427543);
            final TextView tvTag = (TextView) view.findViewById(R.id.tv_content);
            tvTag.setWidth(buttonWidth);
            tvTag.setText(bean.getName());
            // null means fixed, with no listener. TRUE and FALSE pick the subscribed or
            // unsubscribed background and a tap listener.
            Bool mBool = selectList.get(position);
            if (mBool == null) {
                tvTag.setBackgroundResource(com.ralrelia.common.R.color.main_bg);
            } else if (mBool == Bool.TRUE) {
                tvTag.setBackgroundResource(2131231012);
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Taps change nothing unless the user is logged in. A change only touches
                        // selectList and the background; the catalog is updated on confirm.
                        if (UserInfo.getInstance().isLogin()) {
                            selectList.set(position, Bool.FALSE);
                            tvTag.setBackgroundResource(2131231011);
                        }
                    }
                });
            } else {
                tvTag.setBackgroundResource(2131231011);
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (UserInfo.getInstance().isLogin()) {
                            selectList.set(position, Bool.TRUE);
                            tvTag.setBackgroundResource(2131231012);
                        }
                    }
                });
            }
            layout.addView(view);
        }
    }

    public void showSelectChannelPopupWindow(final View view, final List<ArticleCatalogVo> catalogs,
            final OnDialogClickListener dialogClickListener) {
        final View contentView = ViewUtils.inflateView(mContext, 2131427542);
        final PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // close it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        // Must run before setFlexboxLayout, which reads selectList by position.
        initSelectCatalogs(catalogs);
        FlexboxLayout mFlexboxLayout = (FlexboxLayout) contentView.findViewById(R.id.fbox_layout);
        setFlexboxLayout(mFlexboxLayout, catalogs);

        TextView tvCancel = (TextView) contentView.findViewById(2131296329);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This button confirms: it writes the toggles into the catalogs before the popup
                // closes.
                changeCatalogs(catalogs);
                popWindow.dismiss();
                dialogClickListener.onConfirm(view);
            }
        });
        // Runs on every close, including right after confirm, so listeners get onConfirm followed
        // by onCancel(null).
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dialogClickListener.onCancel(null);
            }
        });
        // The popup opens just below the given anchor view.
        popWindow.showAsDropDown(view);

    }
}
