/*
 * Shows a paged list of micro-course articles for one catalog, fetched through
 * ApiClient.getMCourseArticleList. Setup reads the catalog id and two other values from the
 * fragment arguments, then builds a RecyclerViewHelper whose refresh and load-more listeners set
 * pageIndex and call getFindArticleList. That request's callback hands each page of articles to
 * the helper, or undoes the page step and shows the error. Tapping a row copies the article's
 * fields into an ArticleVo and opens NewsDetailsActivity with it. The helper chain ends with
 * autoRefresh, so the first page is requested as soon as the list is built.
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
import com.valrivio.seller.entity.message.client.article.MCourseArticleListResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.MCourseArticleVo;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.NewsDetailsActivity;
import com.valrivio.seller.ui.base.BaseLazyFragment;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MicroCourseItemFragment extends BaseLazyFragment {
    private int position;
    private BaseQuickAdapter<MCourseArticleVo, BaseViewHolder> mCommonAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * Page numbers start at 1. A refresh resets the page to 1, each load-more adds one and a failed
     * load-more takes it back, so this field holds the page just requested, or after a failure the
     * page before it.
     */
    private int pageIndex = 1;
    private Long catalogId;
    private String adPosition;

    @Override
    protected int getLazyLayoutId() {
        return R.layout.fragment_micro_course_item_layout;
    }

    public static com.valrivio.seller.ui.fragment.MicroCourseItemFragment newInstance() {
        return new com.valrivio.seller.ui.fragment.MicroCourseItemFragment();
    }

    @Override
    protected void initLazyViewsAndEvents() {
        // The arguments bundle must be set, or getArguments() returns null here. Missing keys give
        // 0 for the int and long. catalogId is boxed from the primitive long, so it is never null
        // afterwards.
        position = getArguments().getInt("Position");
        catalogId = getArguments().getLong("CatalogId");
        adPosition = getArguments().getString("AdPosition");
        initListHelper(mContext);
    }

    private BaseQuickAdapter<MCourseArticleVo, BaseViewHolder> getCommonAdapter(List<MCourseArticleVo> mCourseArticleVos) {
        // The image height is computed once for the whole adapter: screen width minus two 10 dp
        // margins, divided by 1.95. For example, with a 1080 px screen and dip2pix returning 30,
        // (1080 - 60) / 1.95 ≈ 523.1, which is cast to 523 px below.
        final float height = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2pix(mContext, 10) * 2) / 1.95F;
        return new BaseQuickAdapter<MCourseArticleVo, BaseViewHolder>(R.layout.listitem_find_article_item, mCourseArticleVos) {
            @Override
            public void convert(BaseViewHolder helper, MCourseArticleVo item) {
                helper.setText(R.id.tv_title, StringUtils.noNull(item.getTitle()));
                ImageView imageView = helper.getView(R.id.iv_image);
                // The fixed height is applied only while the image view carries no tag.
                if (imageView.getTag() == null)
                    ViewUtils.setViewHeight(imageView, (int) height);
                // The cover is loaded with rounded corners of radius 5 and a default background
                // drawable as placeholder.
                ImageProxy.getInstance().loadListOriginalRound(mContext, imageView, item.getCoverImgUrl(), R.drawable.shape_default_image_bg, 5);
            }
        };
    }

    private void getFindArticleList(final Long catalogId) {
        KLog.e("getFindArticleList catalogId = " + catalogId);
        ApiClient.getMCourseArticleList(catalogId, pageIndex, new ResultCallback<MCourseArticleListResponse>() {
            @Override
            public void onSuccess(MCourseArticleListResponse entity) {
                // The helper receives the page number together with the article list, so it can
                // treat page 1 differently from appended pages.
                mRecyclerViewHelper.onLoadData(pageIndex, entity.getArticles());
            }

            @Override
            public String getCacheKey() {
                // Only page 1 gets a cache key, built from the message type name, the catalog id
                // and the page. For example, catalog 7 gives "SellerMCourseArticleList71". Later
                // pages return null. The key reads pageIndex at the moment the callback asks for
                // it, not when the request was made.
                return pageIndex > 1 ? null : MessageType.SellerMCourseArticleList.name() + String.valueOf(catalogId) + pageIndex;
            }

            @Override
            public void onFailure(String error) {
                // Undoing the increment makes the next load-more ask for the same page again. A
                // failed page 1 stays at 1.
                if (pageIndex > 1) pageIndex--;
                mRecyclerViewHelper.showError(error);
            }
        });
    }

    private void initListHelper(Context mContext) {
        // The adapter starts with an empty list. The helper is stored in the field before
        // autoRefresh runs, because the callbacks read mRecyclerViewHelper.
        mCommonAdapter = getCommonAdapter(new ArrayList<MCourseArticleVo>());
        (mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) rootView.findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always restarts from page 1 with the current catalog.
                        pageIndex = 1;
                        getFindArticleList(catalogId);
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The page is advanced before the request, and getFindArticleList rolls it
                        // back if the request fails.
                        pageIndex++;
                        getFindArticleList(catalogId);
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        // The clicked row is looked up in mCommonAdapter, the same adapter the
                        // helper was given.
                        MCourseArticleVo vo = mCommonAdapter.getItem(position);
                        Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                        // Only six fields are carried over: id, title, snippet, click URL, cover
                        // URL and share URL. They travel to NewsDetailsActivity under the extra
                        // key "ArticleVo".
                        ArticleVo articleVo = new ArticleVo();
                        articleVo.setId(vo.getId());
                        articleVo.setTitle(vo.getTitle());
                        articleVo.setSnippet(vo.getSnippet());
                        articleVo.setClickUrl(vo.getClickUrl());
                        articleVo.setCoverImgUrl(vo.getCoverImgUrl());
                        articleVo.setShareUrl(vo.getShareUrl());
                        intent.putExtra("ArticleVo", articleVo);
                        startActivity(intent);
                    }
                })
                .setComplete())
                .autoRefresh(10);
    }
}
