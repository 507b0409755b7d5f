/*
 * Drop-down filter that presents three cascading FilterMedicineList columns, one per product
 * catalog level. The constructor inflates the content, gives each column an adapter and starts
 * loading the first level with id -1. Clicking a non-header row loads the next column with that
 * entry's children and remembers the entry as that column's parent. Clicking a header row
 * (position 0), or any row in the third column, reports a catalog entry to OnFilterCallback and
 * dismisses. showPopupWindow must be called before any click that dismisses, because popWindow is
 * created there. The host activity window is dimmed to 0.6 while the popup shows and restored to
 * 1.0 when it closes.
 */
package com.valrivio.seller.logic.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.BasicCatalogVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnFilterCallback;

public class FilterMedicinePopupWindow {

    private Context mContext;

    private View vPopWindow;

    private PopupWindow popWindow;

    private FilterMedicineList filterListOne,filterListTwo,filterListThree;

    private OnFilterCallback mOnFilterCallback;

    /**
     * The context has to be an Activity, because backgroundAlpha casts it to one to reach its
     * window.
     */
    public FilterMedicinePopupWindow(Context context, OnFilterCallback onFilterCallback) {
        mContext = context;
        mOnFilterCallback = onFilterCallback;
        vPopWindow = ViewUtils.inflateView(mContext, 2131427551);
        initViewsAndEvents(vPopWindow);
    }

    /**
     * Adapters are set before the first-level load starts, since that load's success callback
     * writes into the adapter.
     */
    private void initViewsAndEvents(View view) {
        filterListOne = (FilterMedicineList)view.findViewById(R.id.filterListOne);
        filterListTwo = (FilterMedicineList)view.findViewById(R.id.filterListTwo);
        filterListThree = (FilterMedicineList)view.findViewById(R.id.filterListThree);

        //初始化适配器
        filterListOne.initAdapter(mContext);
        filterListTwo.initAdapter(mContext);
        filterListThree.initAdapter(mContext);

        //加载一级分类
        filterListOne.getCategory(-1);

        filterListOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In column one the header is the entry with id -1, so choosing it passes that -1
                // entry to onFilter.
                BasicCatalogVo parentItem = setSelected(filterListOne, position);
                if(position == 0) {
                    // Deeper columns are cleared so they don't keep the children of an earlier
                    // choice.
                    filterListTwo.getCommonAdapter().clearAll();
                    filterListThree.getCommonAdapter().clearAll();
                    mOnFilterCallback.onFilter(parentItem);
                    popWindow.dismiss();
                }else{
                    // The parent is stored before the load, so that a later header click in column
                    // two can report it.
                    filterListTwo.setParentCatalogVo(parentItem);
                    filterListTwo.getCategory(parentItem.getCatalogId());
                    filterListThree.getCommonAdapter().clearAll();
                }
            }
        });

        filterListTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BasicCatalogVo basicCatalogVo = setSelected(filterListTwo, position);
                if(position == 0){
                    filterListThree.getCommonAdapter().clearAll();
                    // Column two's header reports the column-one entry that was picked, not the
                    // header object itself.
                    mOnFilterCallback.onFilter(filterListTwo.getParentCatalogVo());
                    popWindow.dismiss();
                }else{
                    filterListThree.setParentCatalogVo(basicCatalogVo);
                    filterListThree.getCategory(basicCatalogVo.getCatalogId());
                }
            }
        });

        filterListThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BasicCatalogVo basicCatalogVo = setSelected(filterListThree, position);
                if(position == 0){
                    // As in column two, the header stands for the entry picked one level up.
                    mOnFilterCallback.onFilter(filterListThree.getParentCatalogVo());
                }else{
                    mOnFilterCallback.onFilter(basicCatalogVo);
                }

                // Both branches close the popup, which also fires the dismiss listener set in
                // showPopupWindow.
                popWindow.dismiss();
            }
        });

    }

    /**
     * Clears the flag on every item, flags the one at position and refreshes, so each column keeps
     * a single highlighted row; picking position 2 leaves only item 2 flagged.
     */
    private BasicCatalogVo setSelected(FilterMedicineList filterList, int position) {
        CommonAdapter<BasicCatalogVo> commonAdapter = filterList.getCommonAdapter();
        for (BasicCatalogVo basicCatalogVo : commonAdapter.getDatas()) {
            basicCatalogVo.setIsSelected(false);
        }
        BasicCatalogVo item = commonAdapter.getItem(position);
        item.setIsSelected(true);
        commonAdapter.notifyDataSetChanged();
        return item;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window behind the popup.
        Window window = ((Activity) mContext).getWindow();
        //首先获得当前窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //这个属性设置窗口的透明度,1.0表示完全不透明,0.0表示完全透明
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    /**
     * Each call builds a new PopupWindow over the same content view and replaces the reference
     * used by the click handlers. Closing it by any route calls onCancel(null) and then restores
     * full opacity.
     */
    public void showPopupWindow(View toolbar, final OnDialogClickListener dialogClickListener) {
        // 创建一个PopupWindow,参数1是PopupWindow的内容,参数二/三是PopupWindow的宽/高度
        popWindow = new PopupWindow(vPopWindow,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        popWindow.setBackgroundDrawable(new BitmapDrawable());// 设置PopupWindow以外部分使其点击范围消失

        // 设置PopupWindow外部区域是否可触摸
        popWindow.setOutsideTouchable(true);

        // 监听事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dialogClickListener.onCancel(null);
                backgroundAlpha(1.0f);
            }
        });

        // The window is dimmed only after the popup is shown below the toolbar.
        popWindow.showAsDropDown(toolbar);
        //设置屏幕透明度
        backgroundAlpha(0.6f);
    }

}
