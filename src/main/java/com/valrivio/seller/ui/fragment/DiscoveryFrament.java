/*
 * Shows article catalogs as tabs over a ViewPager, with one DiscoveryItemFragment per catalog.
 * Lazy initialisation shows a wait dialog and requests the catalogs. On success the pager and tab
 * strip are built once, opening on the tab whose id matches the static catalogId. On failure with
 * nothing loaded, a retry view is shown, and tapping it requests again after a short delay.
 */
package com.valrivio.seller.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.R;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.emptylayout.LoadingAndRetryManager;
import com.ralrelia.common.views.emptylayout.OnLoadingAndRetryListener;
import com.valrivio.seller.entity.message.client.article.ArticleCatalogsResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.vo.ArticleCatalogVo;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseLazyFragment;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

import java.util.List;

/**
 * 发现
 */

public class DiscoveryFrament extends BaseLazyFragment {
    /**
     * Shared by all instances; read when the pager is first built to pick the opening tab and
     * reset to 0 in onDestroy.
     */
    public static int catalogId;
    @BindView(com.valrivio.seller.R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.valrivio.seller.R.id.slidingTabs)
    PagerSlidingTabStrip slidingTabs;
    @BindView(com.valrivio.seller.R.id.viewPager)
    ViewPager viewPager;
    @BindView(com.valrivio.seller.R.id.llError)
    LinearLayout llError;
    private List<ArticleCatalogVo> catalogs;
    private MyPagerAdapter adapter;
    private LoadingAndRetryManager mLoadingAndRetryManager;


    /**
     * 获得当前显示的tab
     *
     * @return
     */
    private int getCurrentPostion(List<ArticleCatalogVo> catalogs) {
        int currentPosition = 0;
        // Values of 1 or less keep the first tab. For example, catalogId 7 with catalog ids 3, 7,
        // 9 gives position 1. No match gives 0, and with duplicate ids the last match wins.
        if (catalogId > 1) {
            int i = 0;
            for (ArticleCatalogVo articleCatalogVo : catalogs) {
                if (catalogId == articleCatalogVo.getId()) {
                    currentPosition = i;
                }
                i++;

            }

        }
        return currentPosition;
    }

    /**
     * 获取发现文章目录
     */
    private void getFindArticleCatalogs() {
        ApiClient.getFindArticleCatalogs(new ResultCallback<ArticleCatalogsResponse>() {
            @Override
            public String getCacheKey() {
                // The cache key is the name of the MessageType constant.
                return MessageType.FindArticleCatalogs.name();
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
                // The error view is shown only when no catalogs were ever loaded; a later failure
                // leaves the existing pager alone.
                if (catalogs == null) {

                    mLoadingAndRetryManager.showError("数据获取失败，点击重试");

                }
            }

            @Override
            public void onSuccess(ArticleCatalogsResponse articleCatalogsResponse) {

                dismissWaitDialog();

                catalogs = articleCatalogsResponse.getCatalogs();
                // Because of the adapter check inside, only the first non-empty response builds
                // the pager; later successes replace the catalogs field but not the adapter's
                // list.
                setViewPagerAdapter(catalogs);

            }
        });
    }

    /**
     * Tab相关设置
     */
    private void setSlidingTabs() {

        // Binds the strip to the pager, which must already have its adapter, then styles it and
        // highlights tab 0.
        slidingTabs.setViewPager(viewPager);
        slidingTabs.setDividerColorResource(R.color.white);
        slidingTabs.setUnderlineColorResource(R.color.gray);
        slidingTabs.setUnderlineHeight(1);//设置下划线高度
        slidingTabs.setIndicatorColorResource(R.color.green);//设置标记颜色
        slidingTabs.setIndicatorHeight(5);//设置标记颜色高度
        slidingTabs.setScrollOffset(52);//设置滚动偏移量
        slidingTabs.setTextSize(14);//设置文字大小
        slidingTabs.setSelectTextSize(16);//设置选中文字大小
        slidingTabs.setTextColor(mContext.getResources().getColor(com.valrivio.seller.R.color.color_333333));//设置Tab文本颜色
        slidingTabs.setSelectTextColor(mContext.getResources().getColor(R.color.green));//设置选中Tab文本颜色
        slidingTabs.updateTabTextStyle(0);
        slidingTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the tab text each time a page is selected, so the selected-text size
                // and colour follow the pager.
                slidingTabs.updateTabTextStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置viewPager并设置Tab
     *
     * @param catalogs
     */
    private void setViewPagerAdapter(List<ArticleCatalogVo> catalogs) {
        // A null or empty list, or an already built adapter, leaves the pager unchanged.
        if (catalogs != null && !catalogs.isEmpty() && adapter == null) {
            adapter = new MyPagerAdapter(getChildFragmentManager());
            adapter.setCatalogs(catalogs);
            viewPager.setAdapter(adapter);
            // Sets the starting page before the tab strip is bound.
            viewPager.setCurrentItem(getCurrentPostion(catalogs));
            setSlidingTabs();
        }
    }

    @Override
    protected int getLazyLayoutId() {
        return com.valrivio.seller.R.layout.fragment_discovery;
    }

    @Override
    protected void initLazyViewsAndEvents() {
        // The wait dialog is dismissed in both the success and failure callbacks.
        showWaitDialog();
        getFindArticleCatalogs();
        //加载失败重试页面
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(llError,
                new OnLoadingAndRetryListener() {
                    @Override
                    public void setRetryEvent(View retryView) {
                        LinearLayout llRetry = (LinearLayout) retryView.findViewById(R.id.llRetry);
                        llRetry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showWaitDialog();
                                // After 400 ms the error view is hidden and the catalogs are
                                // requested again.
                                viewPager.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mLoadingAndRetryManager.showContent();
                                        getFindArticleCatalogs();
                                    }
                                }, 400);


                            }
                        });
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The adapter is dropped only when catalogs were loaded; the shared list is cleared too,
        // and the adapter holds that same list.
        if (catalogs != null) {
            catalogs.clear();
            catalogs = null;
            adapter = null;
        }
        // Resetting here makes the next instance open on the first tab unless catalogId is set
        // again.
        catalogId = 0;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        tvTitle.setText("发现");
    }

    /**
     * Builds each page as a new DiscoveryItemFragment whose arguments carry its position, catalog
     * id and ad position; titles come from the catalog names.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<ArticleCatalogVo> catalogs;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // setCatalogs must be called before the pager queries this adapter, since catalogs
            // starts out null.
            return catalogs.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = DiscoveryItemFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("Position", position);
            bundle.putLong("CatalogId", catalogs.get(position).getId());
            bundle.putString("AdPosition", catalogs.get(position).getAdPosition());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null name becomes the non-null string that StringUtils.noNull returns.
            return StringUtils.noNull(catalogs.get(position).getName());
        }

        public void setCatalogs(List<ArticleCatalogVo> catalogs) {
            this.catalogs = catalogs;
        }
    }
}
