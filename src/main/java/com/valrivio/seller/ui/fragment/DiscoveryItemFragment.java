/*
 * Shows a paged, pull-to-refresh list of articles for one catalog and opens an article's detail
 * screen when a row is tapped. When the lazy fragment builds its views, it reads the catalog id
 * from its arguments and sets up a RecyclerViewHelper. The helper's refresh and load-more
 * listeners reset or advance pageIndex and then call getFindArticleList. That request's callback
 * hands each page to the helper, or rolls the page counter back and shows the error on failure.
 * pageIndex is the state that both listeners and the callback read and change.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.article.ArticleListResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.NewsDetailsActivity;
import com.valrivio.seller.ui.base.BaseLazyFragment;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryItemFragment extends BaseLazyFragment {

    /**
     * Page number currently requested. It starts at 1, is reset to 1 on refresh, is advanced
     * before each load-more, and is stepped back when a later page fails; that rollback never
     * takes it below 1.
     */
    private int pageIndex = 1;
    private RecyclerViewHelper mRecyclerViewHelper;
    private BaseQuickAdapter<ArticleVo, BaseViewHolder> mCommonAdapter;
    /**
     * Read from the arguments in initLazyViewsAndEvents; Bundle.getLong gives 0 when the key is
     * absent, so a missing id becomes 0 rather than null.
     */
    private Long catalogId;
    private int position;
    private String adPosition;

    public static DiscoveryItemFragment newInstance() {
        return new DiscoveryItemFragment();
    }

    /**
     * Builds the list adapter over the given list. Each row gets the article title (empty text for
     * a null title) and a rounded cover image whose height comes from the screen width.
     */
    private BaseQuickAdapter<ArticleVo, BaseViewHolder> getCommonAdapter(List<ArticleVo> datas) {
        // Cover image height derived from the screen width minus side margins
        final float height = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2pix(mContext, 10) * 2) / 1.95f;

        // The height is computed once per adapter. With a 1080-pixel screen and dip2pix(10) giving
        // 30, it is (1080 − 60) / 1.95 ≈ 523.08, which is cast to 523 when applied.
        return new BaseQuickAdapter<ArticleVo, BaseViewHolder>(R.layout.seller_service_headerline_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, ArticleVo item) {
                holder.setText(R.id.tv_title, StringUtils.noNull(item.getTitle()));
                ImageView image = holder.getView(R.id.iv_back_image);
                // A view that already carries a tag keeps whatever height it has; only untagged
                // image views get the computed height.
                if (image.getTag() == null) {
                    ViewUtils.setViewHeight(image, (int) height);
                }
                // Loads the cover rounded with the argument 5, passing default_bg_homepage as the
                // default drawable.
                ImageProxy.getInstance().loadListOriginalRound(mContext, image,
                        item.getCoverImgUrl(), R.drawable.default_bg_homepage, 5);
            }
        };
    }

    /**
     * Requests one page of articles for the catalog using the current pageIndex. The callback
     * below either delivers the page to mRecyclerViewHelper or reports the error through it.
     */
    private void getFindArticleList(final Long catalogId) {
        KLog.e("getFindArticleList catalogId = " + catalogId);

        ApiClient.getFindArticleList(catalogId, pageIndex, Bool.FALSE, new ResultCallback<ArticleListResponse>() {
            // Only page 1 gets a cache key; for example, catalog 7 gives "FindArticleList71".
            // Later pages return null, so no key is supplied for them.
            @Override
            public String getCacheKey() {
                return pageIndex > 1 ? null : MessageType.FindArticleList.name() + String.valueOf(catalogId) + pageIndex;
            }

            // Undoes a load-more's increment so that pageIndex again names the last loaded page; a
            // failed page 1 stays at 1.
            @Override
            public void onFailure(String errorCode) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerViewHelper.showError(errorCode);
            }

            // The page number is read when the response arrives, not when the request was sent.
            @Override
            public void onSuccess(ArticleListResponse response) {
                mRecyclerViewHelper.onLoadData(pageIndex, response.getArticles());
            }
        });
    }

    /**
     * Wires the adapter, swipe layout, recycler view and listeners into one RecyclerViewHelper.
     * rootView must already be inflated, since both the swipe layout and the list are looked up
     * from it by id. The parameter shadows the mContext field, and the click listener builds its
     * Intent with this parameter.
     */
    private void initListHelper(final Context mContext) {
        List<ArticleVo> datas = new ArrayList<>();
        mCommonAdapter = getCommonAdapter(datas);

        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) rootView.findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh restarts from the first page, which is also the only page
                        // given a cache key.
                        pageIndex = 1;
                        getFindArticleList(catalogId);
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The counter moves before the request and is rolled back in
                        // onFailure, so after a failed load-more the next attempt asks for the
                        // same page again.
                        pageIndex++;
                        getFindArticleList(catalogId);
                    }
                }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    // Passes the tapped article under the extra key "ArticleVo". The cast requires
                    // ArticleVo to be Serializable; otherwise it throws ClassCastException at
                    // runtime.
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                        intent.putExtra("ArticleVo", (Serializable) mCommonAdapter.getItem(position));
                        startActivity(intent);
                    }
                })
                .setComplete();
        // Asks the helper for an automatic refresh right after setup; nothing else in this class
        // requests the first page before the user interacts.
        mRecyclerViewHelper.autoRefresh(10);
    }

    @Override
    protected int getLazyLayoutId() {
        return R.layout.fragment_discovery_item;
    }

    /**
     * Runs when the lazy fragment sets up its views. getArguments() must be non-null; missing keys
     * yield 0 for the numbers and null for AdPosition. The list helper is built only after
     * catalogId is set, because its listeners read that field.
     */
    @Override
    protected void initLazyViewsAndEvents() {
        position = getArguments().getInt("Position");
        catalogId = getArguments().getLong("CatalogId");
        adPosition = getArguments().getString("AdPosition");
        initListHelper(mContext);
    }
}
