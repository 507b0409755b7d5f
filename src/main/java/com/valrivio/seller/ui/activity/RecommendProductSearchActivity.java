/*
 * Lets a seller search products by keyword and page through the results, then either send a
 * product to one buyer or share it. An edit in the search box updates the delete icon and queues
 * mRunnable, which resets to page 1, clears the list, stores the trimmed keyword and calls
 * getSearchProductList. The request callbacks feed the results to mSwipeToLoadHelper and show or
 * hide the list. Pull-to-refresh and load-more reuse the stored keyword and change the shared
 * pageIndex field. The isRecommendCustomer intent flag picks between sending to mRecommendBuyerNo
 * and sharing through a UmengShare that is created on first use.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.utils.HandlerUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.mystore.MyStoreSearchResultResponse;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnRefreshAndLoadMoreListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.UIHelper;
import com.valrivio.seller.utils.Utils;
import com.valrivio.seller.views.swipetoloadlayout.SwipeToLoadHelper;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：推荐单品搜索界面 <BR>
 */
public class RecommendProductSearchActivity extends BaseActivity {
    //数据源和适配器
    CommonAdapter<SellerProductVo> mCommonAdapter;
    @ViewInject(R.id.ivSearchDelete)
    ImageView ivSearchDelete;
    @ViewInject(R.id.etSearch)
    EditText etSearch;
    @ViewInject(R.id.tvCancel)
    private TextView tvCancel;
    /**
     * 由 SwipeToLoadLayout 实现的下拉刷新/上拉加载完成。
     */
    @ViewInject(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * SwipeToLoadLayout 下拉刷新/上拉加载完成帮助类。
     */
    SwipeToLoadHelper mSwipeToLoadHelper;
    /**
     * Stays null until the first share tap. onActivityResult and onDestroy touch it only when it
     * is non-null.
     */
    public UmengShare umengShare; //分享
    /**
     * Holds the trimmed keyword from the last run of mRunnable. Refresh and load-more query this
     * value, not the text currently in the box.
     */
    String mSearchKey;
    /**
     * Is 1-based. It is read by the request callbacks when they run, so it is shared between
     * queued searches, refresh and load-more.
     */
    int pageIndex = 1;
    boolean isRecommendCustomer;
    Long mRecommendBuyerNo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_product_search;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "推荐单品";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Defaults to false when the extra is absent, which puts the screen in share mode.
        isRecommendCustomer = getIntent().getBooleanExtra("isRecommendCustomer", false);
        // Defaults to 0 when the extra is absent. It is only used in send mode.
        mRecommendBuyerNo = getIntent().getLongExtra("mRecommendBuyerNo", 0);
        initSearchView();
        initListHelper(this);
    }

    private void initSearchView() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without returning any result.
                RecommendProductSearchActivity.this.finish();
            }
        });
        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged. That hides the list and queues
                // mRunnable, which empties the adapter without making a request.
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so "  " hides the delete
                // icon and the list.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                } else {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                }
                // Queued for every edit, including one that empties the box. The search then uses
                // whatever text is in the box 200 ms later.
                HandlerUtils.postDelayed(mRunnable, 200);
            }
        });
    }

    /**
     * 初始化列表等信息
     */
    private void initListHelper(Context context) {
        // Starts with an empty list; rows arrive only through mSwipeToLoadHelper.onLoadData.
        mCommonAdapter = getCommonAdapter(new ArrayList<>());
        mSwipeToLoadHelper = new SwipeToLoadHelper(context);
        mSwipeToLoadHelper.setSwipeToLoadLayout(mSwipeToLoadLayout);
        mSwipeToLoadHelper.setAbsListView((ListView) findViewById(R.id.swipe_target));
        mSwipeToLoadHelper.setCommonAdapter(mCommonAdapter);

        mSwipeToLoadHelper.setOnRefreshAndLoadMoreListener(new OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to the first page of the keyword already searched.
                pageIndex = 1;
                getSearchProductList(mSearchKey);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; onFailure steps it back if that page fails. For
                // example, going from page 2 to 3, a failure returns pageIndex to 2.
                pageIndex++;
                getSearchProductList(mSearchKey);
            }
        });
        mSwipeToLoadHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SellerProductVo vo = mCommonAdapter.getItem(position);
                //不推荐单品的跳产品详情页
                if (!isRecommendCustomer) {
                    Intent intent = new Intent(RecommendProductSearchActivity.this, MedicineDetailsActivity.class);
                    intent.putExtra("ProductCode", vo.getProductCode());

                    intent.putExtra("ProductType", 2);
                    startActivity(intent);
                }
            }
        });

        mSwipeToLoadLayout.setBackgroundResource(R.color.main_bg);
        // Stays hidden until a search returns at least one product.
        mSwipeToLoadLayout.setVisibility(View.GONE);

    }

    /**
     * 适配器
     */
    private CommonAdapter getCommonAdapter(List<SellerProductVo> list) {
        CommonAdapter<SellerProductVo> commonAdapter = new CommonAdapter<SellerProductVo>(this, list, R.layout.activity_recommend_product_item) {

            @Override
            public void convert(ViewHolder viewHolder, final SellerProductVo vo) {
                ImageView ivMedicine = (ImageView) viewHolder.getView(R.id.ivMedicine);
                Button btnMedicine = (Button) viewHolder.getView(R.id.btnMedicine);
                TextView tvMedicineName = (TextView) viewHolder.getView(R.id.tvMedicineName);
                TextView tvMedicinePrice = (TextView) viewHolder.getView(R.id.tvMedicinePrice);
                TextView tvCommission = (TextView) viewHolder.getView(R.id.tvCommission);

                ImageProxy.getInstance().loadListSmall(mContext,ivMedicine , vo.getProductImgUrl(),
                        R.drawable.store_detail_product_img);
                tvMedicineName.setText(StringUtils.noNull(vo.getProductName()));
                tvMedicinePrice.setText("￥" + Utils.fenToYuan(vo.getProductSalesPrice()));
                tvCommission.setText("￥" + Utils.fenToYuan(vo.getCommission()));
                // Set on every bind because rows are reused, so each row's label matches the mode
                // flag.
                if (isRecommendCustomer) {
                    btnMedicine.setText("发送");
                } else {
                    btnMedicine.setText("分享");
                }
                // A new listener is set on every bind so the click uses the product shown in this
                // row, not one from an earlier use of the row.
                btnMedicine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //推荐给客户/分享给其它
                        if (isRecommendCustomer) {
                            UIHelper.recommendRecipeToBuyer(mContext,
                                    null,
                                    vo.getProductCode(),
                                    mRecommendBuyerNo);
                        }else {
                            // One instance is kept for reuse by later shares, the activity result
                            // handling and cleanup in onDestroy.
                            if (umengShare == null) {
                                umengShare = new UmengShare(RecommendProductSearchActivity.this);
                            }
		                    //分享单品
		                    UIHelper.shareContent(RecommendProductSearchActivity.this,
				                    umengShare,
				                    ShareType.Product,
				                    null,
				                    vo.getProductCode());
                        }
                    }
                });

            }
        };

        return commonAdapter;
    }

    /**
     * 查询产品列表
     */
    final void getSearchProductList(String key) {
        // Sends the keyword and the current page number. The callbacks below read pageIndex again
        // when they run.
        ApiClient.getSearchInMyStore(key, pageIndex, new ResultCallback<MyStoreSearchResultResponse>() {
            @Override
            public void onSuccess(MyStoreSearchResultResponse response) {
                // Stops the refresh or load indicator before handing this page's products and page
                // number to the helper.
                mSwipeToLoadHelper.onLoadComplete();
                mSwipeToLoadHelper.onLoadData(false, pageIndex, response.getProductList());
                // The list is shown only when the response holds at least one product. An empty
                // first page hides it.
                if ((response != null) && (response.getProductList() != null)
                        && !response.getProductList().isEmpty()) {
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                } else if (pageIndex == 1) {
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // On failure the server message is shown and the loading indicator is stopped. The
                // page number steps back so the failed page is requested again.
                ToastUtils.show(RecommendProductSearchActivity.this, errMsg);
                mSwipeToLoadHelper.onLoadComplete();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

        });
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The page is reset and the adapter cleared before the keyword is read, so every new
            // keyword starts from an empty first page.
            pageIndex = 1;
            mCommonAdapter.clearAll();
            mSearchKey = etSearch.getText().toString().trim();
            // An empty keyword stops here, leaving the list cleared and sending no request.
            if (!StringUtils.isEmpty(mSearchKey)) {
                getSearchProductList(mSearchKey);

            }
        }
    };

    /*******************************************第三方分享代码*************************************************************************************************************/
    @Override
    protected void onDestroy() {
        // Only needed when sharing was used, since the instance is created lazily.
        if (umengShare != null) {
            umengShare.clearCache();
        }
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (umengShare != null) {
            // Looks up the share library's SSO handler for this request code, if there is one.
            // That handler then receives the result so a sign-in started during sharing can
            // complete.
            UMSsoHandler ssoHandler = umengShare.getSocializeConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }
}
