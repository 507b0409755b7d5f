/*
 * Fills two optional sections of a work-station screen, a hot-selling product list and an article
 * list, each from its own server request. initViewsAndEvents registers with EventBus and fires
 * both requests, and onDestroy unregisters. Each callback hides its section on failure or on an
 * empty result. Otherwise it shows the section and rebuilds the adapter and click listener through
 * setGoodMedicineAdapter or setDiscoveryAdapter. An EventRefreshWorkStation event reruns both
 * requests half a second later.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.eventbus.EventRefreshWorkStation;
import com.valrivio.seller.entity.message.client.article.ArticleListResponse;
import com.valrivio.seller.entity.message.client.product.ProductHotSingleListResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.HotSalesActivity;
import com.valrivio.seller.ui.activity.MainActivity;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.activity.NewsDetailsActivity;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;
import com.linearlistview.LinearListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkStationMoreFragment extends BaseFragment {
    @BindView(R.id.rl_medicine_list)
    RelativeLayout rlMedicineList;
    @BindView(R.id.good_medicine_list)
    LinearListView goodMedicineList;
    @BindView(R.id.iv_good_medicine_more)
    ImageView ivGoodMedicineMore;
    @BindView(R.id.rl_discovery)
    RelativeLayout rlDiscovery;
    @BindView(R.id.discovery_list)
    LinearListView discoveryList;
    @BindView(R.id.iv_discovery_more)
    ImageView ivDiscoveryMore;

    private boolean hasGoodMedicineData; // 有热销数据
    private boolean hasDiscoveryData; // 有发现数据


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_station_more;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must stay paired with the unregister in onDestroy; without that, EventBus keeps a
        // reference to the destroyed fragment and keeps delivering events to it.
        EventBus.getDefault().register(this);

        getGoodMedicineList();
        // The discovery section always loads catalog 1, both here and on refresh.
        getDiscoveryList(1L); // 获取药讯

        ivGoodMedicineMore.setOnClickListener(new View.OnClickListener() {// 更多热销
            @Override
            public void onClick(View v) {
                startActivity(HotSalesActivity.class);
            }
        });

        ivDiscoveryMore.setOnClickListener(new View.OnClickListener() {// 更多药讯
            @Override
            public void onClick(View v) {
                // Switches the main activity's static tab indicator to tab index 2 instead of
                // opening a new screen.
                MainActivity.mTabsIndicator.setTabCurrenItem(2);
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With the default thread mode, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(EventRefreshWorkStation event) {
        if (event != null) {
            // Waits 500 ms before reloading. The null checks matter because the binding's unbind
            // sets these fields to null, and the delayed task can run after that.
            rlMedicineList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (goodMedicineList != null) {
                        getGoodMedicineList();
                    }
                    if (discoveryList != null) {
                        getDiscoveryList(1L); // 获取药讯
                    }

                }
            }, 500);
        }
    }

    /**
     * 获取热销药品列表
     */
    private void getGoodMedicineList() {
        ApiClient.getProductHotSingle(Bool.TRUE, new ResultCallback<ProductHotSingleListResponse>() {
            @Override
            public void onFailure(String msg) {
                // Any failure hides the section, including products that an earlier load had
                // shown.
                rlMedicineList.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ProductHotSingleListResponse response) {
                if (response.getProducts() == null || response.getProducts().isEmpty()) {
                    rlMedicineList.setVisibility(View.GONE);
                } else {
                    rlMedicineList.setVisibility(View.VISIBLE);
                    setGoodMedicineAdapter(response.getProducts());
                }
            }
        });
    }

    /**
     * 设置热销药品列表
     */
    private void setGoodMedicineAdapter(final List<ProductVo> list) {
        // Records whether the latest list had items; it is false for a null or empty list.
        hasGoodMedicineData = list != null && list.size() > 0;

        // Each successful load installs a new adapter, so the rows always mirror the latest
        // response.
        goodMedicineList.setAdapter(new CommonAdapter<ProductVo>(mContext, list, R.layout.item_main_new) {
            @Override
            public void convert(ViewHolder holder, ProductVo vo) {
                holder.setText(R.id.tv_name, StringUtils.noNull(vo.getProductName()));
                // Price and commission both go through Utils.fenToYuan; only the price gets the
                // "¥" prefix.
                holder.setText(R.id.tv_price, "¥" + Utils.fenToYuan(vo.getProductSalesPrice()));
                ((TextView) holder.getView(R.id.tv_commission)).setText(Utils.fenToYuan(vo.getCommission()));

                ImageView view = (ImageView) holder.getView(R.id.iv_medicine);
                ImageProxy.getInstance().loadListSmall(mContext, view, vo.getProductImgUrl(), R.mipmap.ic_main_item);

                ImageView ivNew = (ImageView) holder.getView(R.id.iv_new);
                // The "new" badge in the row layout is hidden on every row of this list.
                ivNew.setVisibility(View.GONE);
            }
        });

        goodMedicineList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Reads the list captured by this call, which matches the adapter set above
                // because the two are replaced together.
                ProductVo vo = list.get(position);
                if (vo != null) {
                    Intent intent = new Intent(mContext, MedicineDetailsActivity.class);
                    intent.putExtra("ProductCode", vo.getProductCode());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取药品发现列表
     *
     * @param catalogId 栏目编号
     */
    private void getDiscoveryList(final Long catalogId) {

        ApiClient.getFindArticleList(catalogId, 0, Bool.TRUE, new ResultCallback<ArticleListResponse>() {
            @Override
            public String getCacheKey() {
                // Concatenates the enum constant name, the catalog id and the literal 0: catalog 1
                // gives "FindArticleList10". The 0 mirrors the second argument given to
                // getFindArticleList.
                return MessageType.FindArticleList.name() + String.valueOf(catalogId) + 0;
            }

            @Override
            public void onFailure(String msg) {
                rlDiscovery.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ArticleListResponse response) {
                if (response.getArticles() == null || response.getArticles().isEmpty()) {
                    rlDiscovery.setVisibility(View.GONE);
                } else {
                    rlDiscovery.setVisibility(View.VISIBLE);
                    setDiscoveryAdapter(response.getArticles());
                }
            }
        });
    }

    /**
     * 设置药品发现列表
     */
    private void setDiscoveryAdapter(final List<ArticleVo> list) {
        hasDiscoveryData = list != null && list.size() > 0;

        // Screen width minus 10dp on each side, divided by 1.95. On a 1080px-wide screen where
        // 10dp is 30px, that is (1080 − 60) / 1.95 ≈ 523px.
        final float imageHeight = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2pix(mContext, 10) * 2.0f) / (1.95f);

        discoveryList.setAdapter(new CommonAdapter<ArticleVo>(mContext, list, R.layout.item_news_article) {
            @Override
            public void convert(ViewHolder holder, ArticleVo vo) {
                holder.setText(R.id.tv_news_title, StringUtils.noNull(vo.getTitle()));
                ImageView ivBg = (ImageView) holder.getView(R.id.iv_news_bg);
                // The height is forced only while the image view has no tag; views that already
                // carry a tag keep their current height.
                if (ivBg.getTag() == null) {
                    ViewUtils.setViewHeight(ivBg, (int) imageHeight);
                }
                ImageProxy.getInstance().loadListOriginalRound(mContext, ivBg, vo.getCoverImgUrl(),
                        R.mipmap.ic_main_news_bg, 5);
            }
        });

        discoveryList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                ArticleVo vo = list.get(position);
                if (vo != null) {
                    Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                    // The whole ArticleVo goes to NewsDetailsActivity as the "ArticleVo" extra.
                    intent.putExtra("ArticleVo", vo);
                    startActivity(intent);
                }
            }
        });
    }

}
