/*
 * Searches products by keyword so they can be added to the prescription held by RecipeAddActivity.
 * Each edit of the search box toggles the clear icon and the list visibility, then schedules
 * mRunnable 200 ms later. The runnable resets to page 1, empties the rows, reads the trimmed text
 * and, if it is not empty, calls getSearchInMyStore. Refresh and load-more reuse the stored
 * mSearchKey, and tvEmpty takes the place of the helper's own empty view. Rows convert each
 * ProductVo to a SellerProductVo so they can be checked against, and added to, the same shared
 * selection list the store product screen uses.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.R;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.entity.message.client.product.ProductListResponse;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方单搜索
 */
public class RecipeAddMedicineSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Hidden until the box holds text; initListHelper also looks up the same id for the helper.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private RecyclerViewHelper mRecyclerViewHelper;
    private BaseQuickAdapter<ProductVo, BaseViewHolder> mCommonAdapter;
    /**
     * Same row layout and check-mark logic as the store product list, but over ProductVo.
     */
    private BaseQuickAdapter<ProductVo, BaseViewHolder> getCommonAdapter(List<ProductVo> datas) {
        return new BaseQuickAdapter<ProductVo, BaseViewHolder>(R.layout.view_list_item_medicine, datas) {

            @Override
            public void convert(BaseViewHolder baseViewHolder, ProductVo item) {
                try {
                    ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
                    ImageProxy.getInstance().loadListSmall(mContext, ivImage, item.getProductImgUrl(), R.drawable.iv_default);

                    baseViewHolder.setText(R.id.tv_title, item.getProductName());
                    baseViewHolder.setText(R.id.tv_price, "¥" + Utils.fenToYuan(item.getProductSalesPrice()));
                    baseViewHolder.setText(R.id.tv_add, Utils.fenToYuan(item.getCommission()));

                    // The shared selection list holds SellerProductVo, so the row is converted
                    // before both the contains check and callBack; the equals of SellerProductVo
                    // decides the match.
                    SellerProductVo sellerProductVo = UIHelper.getSellerProductVo(item);

                    boolean isContains = RecipeAddActivity.getInstance().mSelectSellerProductVos.contains(sellerProductVo);

                    ImageView check = baseViewHolder.getView(R.id.iv_check);
                    check.setVisibility(View.VISIBLE);
                    if (isContains) {
                        check.setEnabled(false);
                        check.setImageResource(R.drawable.iv_selected);
                    } else {
                        check.setEnabled(true);
                        check.setImageResource(R.drawable.iv_no_selected);
                    }
                    check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // isContains is fixed at bind time; notifyDataSetChanged rebinds the
                            // row, which then shows as selected and disabled.
                            if (!isContains) {
                                Utils.showToast("已添加到清单");
                                RecipeAddActivity.getInstance().callBack(sellerProductVo);
                                mCommonAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Binding errors are only printed, and the row is left as far as it got.
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Page for the next request; refresh and each new search reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Trimmed text of the last search run; refresh and load-more search for this value, not for
     * what is in the box now.
     */
    private String mSearchKey;

    private void getSearchInMyStore(String key) {
        ApiClient.getProductSearch(key, pageIndex, null, null, new ResultCallback<ProductListResponse>() {
            @Override
            public void onFailure(String msg) {
                Utils.showToast(msg);
                // A failed load-more steps the page back, so the next one asks for it again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Any failure shows tvEmpty, including one on a later page when rows are already
                // listed.
                tvEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ProductListResponse response) {
                mRecyclerViewHelper.onLoadData(pageIndex, response.getProducts());
                // tvEmpty follows only the page just received: it is shown when that page has no
                // products and hidden otherwise.
                if (response != null && response.getProducts() != null && !response.getProducts().isEmpty()) {
                    tvEmpty.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initListHelper(Context context) {
        mCommonAdapter = getCommonAdapter(new ArrayList<ProductVo>());

        mRecyclerViewHelper = RecyclerViewHelper.init(context)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(context))
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setShowEmptyView(false)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageIndex = 1;
                        getSearchInMyStore(mSearchKey);
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        pageIndex++;
                        getSearchInMyStore(mSearchKey);
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ProductVo item = mCommonAdapter.getItem(position);
                        // A null item at the tapped position is skipped instead of opening the
                        // detail screen.
                        if (item != null) {
                            Intent intent = new Intent(RecipeAddMedicineSearchActivity.this, MedicineDetailsActivity.class);
                            intent.putExtra("ProductCode", item.getProductCode());
                            startActivity(intent);
                        }
                    }
                })
                .setComplete();

        mSwipeToLoadLayout.setBackgroundResource(R.color.main_bg);
        // The list stays hidden until the search box has text.
        mSwipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_add_medicine_search;
    }

    /**
     * No menu, menu action or title: the screen has its own search bar with a cancel button.
     */
    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The watcher set up here uses mCommonAdapter and mRecyclerViewHelper, which
        // initListHelper creates right after; the watcher only acts on later edits.
        initSearchView();

        initListHelper(this);
    }

    private void initSearchView() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides the list and the clear
                // icon.
                etSearch.setText("");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: the list and tvEmpty are hidden, and the
                // scheduled run clears the rows without sending a request.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                } else {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                }
                // Each edit posts another run. Typing "ab" quickly schedules two runs, and each
                // reads the box when it runs, so both search for "ab".
                Tasks.postDelayed(mRunnable, 200);
            }
        });
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run starts a new search, with page 1 and an empty list before the request.
            pageIndex = 1;
            mCommonAdapter.getData().clear();
            mCommonAdapter.notifyDataSetChanged();
            mSearchKey = etSearch.getText().toString().trim();
            // An empty key stops here, leaving the list empty.
            if (!StringUtils.isEmpty(mSearchKey)) {
                getSearchInMyStore(mSearchKey);
            }
        }
    };
}
