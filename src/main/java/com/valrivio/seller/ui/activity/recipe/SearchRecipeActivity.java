/*
 * Shows a paged list of prescription products that comes either from a catalog or from a keyword
 * search. searchKey picks the mode: when it is set, refresh and load-more call the search request,
 * and otherwise they call the catalog request with catalogId. The tips presenter hands over a
 * submitted keyword, which resets to page 1 and searches. The filter popup clears the keyword and
 * loads the chosen catalog. pageIndex is shared by both modes, and a failed request rolls it back.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrelia.common.R;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCatalogVo;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductListResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionProductVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnFilterRecipeCallback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.recipe.FilterRecipePopupWindow;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索处方
 */
public class SearchRecipeActivity extends BaseActivity {

    /**
     * Created with an empty list in initListHelper and handed to the RecyclerViewHelper, which
     * fills it through onLoadData.
     */
    private BaseQuickAdapter<PrescriptionProductVo,BaseViewHolder> mCommonAdapter;

    private RecyclerViewHelper mRecyclerViewHelper;
    private SearchRecipeTipsPresenter searchRecipeTipsPresenter;
    private FilterRecipePopupWindow filterRecipePopupWindow;

    /**
     * A null or empty value means catalog mode. It is set by the presenter callback and set to
     * null by the filter callback.
     */
    private String searchKey;
    /**
     * Starts at -1, which is what the first load in initViewsAndEvents sends before any filter is
     * picked.
     */
    private Integer catalogId = -1;
    /**
     * Page numbers start at 1. Refresh, a new keyword and a new filter all reset it to 1, and
     * load-more increments it before requesting.
     */
    private int pageIndex = 1;

    /**
     * Returns null for a null list. Otherwise each row shows the product name and spec, with nulls
     * replaced by StringUtils.noNull, and tapping the row opens RecipeUsageActivity for that
     * product.
     */
    private BaseQuickAdapter<PrescriptionProductVo,BaseViewHolder> getCommonAdapter(List<PrescriptionProductVo> prescriptionPVos) {
        if (prescriptionPVos == null) {
            return null;
        }
        return new BaseQuickAdapter<PrescriptionProductVo,BaseViewHolder>(R.layout.item_search_recipe, prescriptionPVos) {
            @Override
            public void convert(BaseViewHolder helper, final PrescriptionProductVo productVo) {
                helper.setText(R.id.tv_product_name, StringUtils.noNull(productVo.getProductName()));
                helper.setText(R.id.tv_product_spec, StringUtils.noNull(productVo.getProductSpec()));
                helper.setOnClickListener(R.id.layout_recipe_item, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        RecipeUsageActivity.start(mContext, productVo);
                    }
                });
            }
        };
    }

    /**
     * 获取处方列表
     */
    private void getPrescriptionProduct(Integer catalogId) {
        // A null catalog id sends no request and leaves the list as it is.
        if (catalogId == null) return;
        ApiClient.getPrescriptionProduct(catalogId, pageIndex, new ResultCallback<PrescriptionProductResponse>() {
            @Override
            public void onSuccess(PrescriptionProductResponse response) {
                // Passes the current pageIndex with the returned products so the helper knows
                // which page this data belongs to.
                mRecyclerViewHelper.onLoadData("\u6682\u65e0\u5904\u65b9", pageIndex, response.getPrescriptionProducts());
            }

            @Override
            public void onFailure(String message) {
                // Undoes the load-more increment so the next attempt asks for the same page. Page
                // 1 is never lowered.
                if (pageIndex > 1) pageIndex--;
                Utils.showToast(message);
            }
        });
    }

    /**
     * 获取搜索的列表
     */
    private void getSearchList(String productKey) {
        // The check uses the searchKey field, not productKey. Every caller passes searchKey, so
        // they match. If the key is empty once Utils.replaceSpecStr is applied, the empty-search
        // view is shown and no request is sent, but a non-empty key is sent without that cleanup.
        if (StringUtils.isEmpty(Utils.replaceSpecStr(searchKey))) {
            mRecyclerViewHelper.showError("\u6ca1\u641c\u7d22\u5230\u76f8\u5173\u5904\u65b9", R.drawable.show_blank_search);
        } else {
            ApiClient.getPrescriptionProductSearch(productKey, pageIndex, new ResultCallback<PrescriptionProductListResponse>() {
                @Override
                public void onSuccess(PrescriptionProductListResponse response) {
                    mRecyclerViewHelper.onLoadData("\u6ca1\u641c\u7d22\u5230\u76f8\u5173\u5904\u65b9", pageIndex, response.getProducts());
                }

                @Override
                public void onFailure(String error) {
                    // A failed search shows the same empty-search view as a search with no
                    // results, while a failed catalog load shows a toast instead.
                    if (pageIndex > 1) pageIndex--;
                    mRecyclerViewHelper.showError("\u6ca1\u641c\u7d22\u5230\u76f8\u5173\u5904\u65b9", R.drawable.show_blank_search);
                }
            });
        }
    }

    /**
     * 初始化列表
     */
    private void initListHelper(final Context context) {
        // Passing an empty list rather than null makes sure getCommonAdapter returns a real
        // adapter.
        mCommonAdapter = getCommonAdapter(new ArrayList<PrescriptionProductVo>());
        mRecyclerViewHelper = RecyclerViewHelper.init(context).setSwipeToLoadLayout(
                (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout)).setLayoutManager(new WrapContentLinearLayoutManager(context)).setRecyclerView(
                (RecyclerView) findViewById(R.id.swipe_target)).setCommonAdapter(mCommonAdapter).setEnableDivider(false).setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull-to-refresh restarts at page 1 in whichever mode is active at that
                        // moment.
                        pageIndex = 1;
                        if (!StringUtils.isEmpty(searchKey)) {
                            getSearchList(searchKey);
                        } else {
                            getPrescriptionProduct(catalogId);
                        }
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. A failed catalog or search load rolls
                // this back, so the next load-more requests the same page again.
                pageIndex++;
                if (!StringUtils.isEmpty(searchKey)) {
                    getSearchList(searchKey);
                } else {
                    getPrescriptionProduct(catalogId);
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//item点击事件
            // Left empty on purpose, because clicks are handled per row inside the adapter's
            // convert.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            }
        }).setComplete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_recipe;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run before any request, because every response callback uses mRecyclerViewHelper.
        initListHelper(this);
        searchRecipeTipsPresenter = new SearchRecipeTipsPresenter(this, getWindow().getDecorView());
        searchRecipeTipsPresenter.getSearchKey(new Callback<String>() {
            @Override
            public void onCallback(String data) {
                // A new keyword always starts again from page 1. The catalogId is kept, so
                // clearing the keyword later brings back the last catalog.
                pageIndex = 1;
                searchKey = data;
                getSearchList(searchKey);
            }
        });
        filterRecipePopupWindow = new FilterRecipePopupWindow(this, new OnFilterRecipeCallback() {
            @Override
            public void onFilter(PrescriptionCatalogVo data) {
                // Clearing the text makes the presenter hide its suggestions. searchKey is set to
                // null so that later refreshes and load-mores use the catalog.
                searchRecipeTipsPresenter.clearSearchKey();
                pageIndex = 1;
                searchKey = null;
                catalogId = data.getCatalogId();
                getPrescriptionProduct(catalogId);
            }
        });
        // First load, using the default catalogId of -1.
        getPrescriptionProduct(catalogId);
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * Confirm and cancel do nothing here. The chosen catalog arrives through the
     * OnFilterRecipeCallback registered in initViewsAndEvents.
     */
    public void showFilterRecipe(View view) {
        filterRecipePopupWindow.showPopupWindow(view, new OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
            }

            @Override
            public void onCancel(View v) {
            }
        });
    }
}
