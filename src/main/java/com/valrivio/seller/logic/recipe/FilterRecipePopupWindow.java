/*
 * Shows a drop-down popup with three linked category lists and reports the chosen catalog entry to
 * an OnFilterRecipeCallback. Tapping a row other than the first in one list makes it the next
 * list's parent and loads that list by its catalog id. Tapping the first row of a list reports
 * that level's choice and closes the popup. The row handlers dismiss the window that
 * showPopupWindow creates, so the popup must be shown before any row can be tapped.
 */
package com.valrivio.seller.logic.recipe;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCatalogVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnFilterRecipeCallback;

import java.util.List;

public class FilterRecipePopupWindow {

	private Context mContext;
	private View vPopWindow;
	private PopupWindow popWindow;
	private FilterRecipeList filterListOne;
	private FilterRecipeList filterListTwo;
	private FilterRecipeList filterListThree;
	private OnFilterRecipeCallback mOnFilterCallback;

	public FilterRecipePopupWindow(final Context context, OnFilterRecipeCallback onFilterCallback) {
		this.mContext = context;
		this.mOnFilterCallback = onFilterCallback;
		vPopWindow = ViewUtils.inflateView(context, R.layout.popup_recipe_window);
		initViewsAndEvents(vPopWindow);
	}

	private void initViewsAndEvents(View view) {
		filterListOne = (FilterRecipeList) view.findViewById(R.id.filter_one);
		filterListTwo = (FilterRecipeList) view.findViewById(R.id.filter_two);
		filterListThree = (FilterRecipeList) view.findViewById(R.id.filter_three);
		filterListOne.initAdapter(mContext);
		filterListTwo.initAdapter(mContext);
		filterListThree.initAdapter(mContext);

		// Only the first list is loaded up front, with -1. The other two stay empty until a parent
		// is picked.
		filterListOne.getCategory(-1);
		filterListOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PrescriptionCatalogVo one = setSelected(filterListOne, position);

				// Row 0 reports the row itself and clears both lower lists, so they don't keep
				// items from an earlier pick.
				if (position == 0) {
					filterListTwo.getCommonAdapter().clearAll();
					filterListThree.getCommonAdapter().clearAll();
					mOnFilterCallback.onFilter(one);
					popWindow.dismiss();
				} else {
					// Any other row becomes list two's parent and its children are loaded. List
					// three is cleared because its items belonged to the old list-two choice.
					filterListTwo.setParentCatalogVo(one);
					filterListTwo.getCategory(one.getCatalogId());
					filterListThree.getCommonAdapter().clearAll();
				}
			}
		});

		filterListTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PrescriptionCatalogVo two = setSelected(filterListTwo, position);

				// Row 0 of list two reports its parent, which is the item picked in list one, not
				// the row itself.
				if (position == 0) {
					filterListThree.getCommonAdapter().clearAll();
					mOnFilterCallback.onFilter(filterListTwo.getParentCatalogVo());
					popWindow.dismiss();
				} else {
					filterListThree.setParentCatalogVo(two);
					filterListThree.getCategory(two.getCatalogId());
				}
			}
		});

		filterListThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PrescriptionCatalogVo three = setSelected(filterListThree, position);

				// List three ends the chain. Row 0 reports the list-two pick stored as its parent,
				// any other row reports itself, and the popup closes either way.
				if (position == 0) {
					mOnFilterCallback.onFilter(filterListThree.getParentCatalogVo());
				} else {
					mOnFilterCallback.onFilter(three);
				}
				popWindow.dismiss();
			}
		});
	}

	/**
	 * Clears the selected flag on every adapter item, then sets it on the item at position and
	 * refreshes the list, so each list highlights one row. Returns that item.
	 */
	private PrescriptionCatalogVo setSelected(FilterRecipeList filterList, int position) {
		CommonAdapter<PrescriptionCatalogVo> filterListAdapter = filterList.getCommonAdapter();
		List<PrescriptionCatalogVo> datas = filterListAdapter.getDatas();
		for (PrescriptionCatalogVo vo : datas) {
			vo.setSelected(false);
		}

		PrescriptionCatalogVo vo = filterListAdapter.getItem(position);
		vo.setSelected(true);
		filterListAdapter.notifyDataSetChanged();

		return vo;
	}

	/**
	 * The constructor's context must be an Activity because the whole host window's alpha is
	 * changed. A value of 0.6 dims it while the popup is up, and 1 restores it.
	 */
	public void backgroundAlpha(float bgAlpha) {
		Window window = ((Activity) mContext).getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = bgAlpha;
		window.setAttributes(lp);
	}

	public void showPopupWindow(View parent, final OnDialogClickListener dialogClickListener) {
		popWindow = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable set together with outside-touchable lets a tap outside the popup
		// dismiss it.
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setOutsideTouchable(true);

		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				dialogClickListener.onCancel(null);
				backgroundAlpha(1f);
			}
		});

		popWindow.showAsDropDown(parent);
		backgroundAlpha(0.6f);
	}

}
