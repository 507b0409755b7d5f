/*
 * Shows micro-course article catalogs as swipeable tabs, with one MicroCourseItemFragment per
 * catalog. onResume fetches the catalog list while none is held. On success the pager adapter is
 * built once, the tab matching the static catalogId is selected, and the tab strip is styled and
 * attached. onDestroy empties the list and resets catalogId to 0. The adapter and the activity
 * share the same catalog list object.
 */
package com.valrivio.seller.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralrelia.common.R;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.entity.message.client.article.MCourseArticleCatalogsResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.vo.MCourseArticleCatalogVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.fragment.MicroCourseItemFragment;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

import java.util.List;

public class MicroCourseActivity extends BaseActivity {
    @BindView(com.valrivio.seller.R.id.slidingTabs)
    PagerSlidingTabStrip slidingTabs;
    @BindView(com.valrivio.seller.R.id.viewPager)
    ViewPager viewPager;
    private MyPagerAdapter adapter;
    private List<MCourseArticleCatalogVo> catalogs;
    /**
     * Public and static, so it outlives any single instance until onDestroy resets it.
     * getCurrentPostion reads it to choose the starting tab, and values of 1 or below start at the
     * first tab.
     */
    public static int catalogId = 0;


    @Override
    protected int getLayoutId() {
        return com.valrivio.seller.R.layout.activity_microcourse;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    /**
     * The wait dialog is dismissed on both outcomes. getCacheKey supplies the
     * SellerMCourseArticleCatalogs enum name as the callback's key. On failure catalogs stays
     * null, so the next onResume requests again.
     */
    private void getFindArticleCatalogs() {
        showWaitDialog();
        ApiClient.getMCourseArticleCatalogs(new ResultCallback<MCourseArticleCatalogsResponse>() {
            @Override
            public String getCacheKey() {
                return MessageType.SellerMCourseArticleCatalogs.name();
            }

            @Override
            public void onSuccess(MCourseArticleCatalogsResponse response) {
                dismissWaitDialog();
                // The response list may be null or empty. setViewPagerAdapter checks for both.
                catalogs = response.getCatalogs();
                setViewPagerAdapter(catalogs);
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
            }
        });
    }

    /**
     * Scans the whole list and keeps the last index whose id equals catalogId. With no match it
     * stays 0. Example: catalogId 7 and ids [3, 7, 9] give position 1, while catalogId 1 skips the
     * scan and gives 0.
     */
    private int getCurrentPostion(List<MCourseArticleCatalogVo> catalogs) {
        int pos = 0;
        if (catalogId > 1) {
            int size = catalogs.size();
            for (int i = 0; i < size; i++) {
                MCourseArticleCatalogVo vo = catalogs.get(i);
                if (catalogId == vo.getId()) {
                    pos = i;
                }
            }
        }
        return pos;
    }

    /**
     * 设置滑动tab
     */
    private void setSlidingTabs() {
        // Called from setViewPagerAdapter only after the pager has its adapter and current item.
        // The strip is therefore attached to a pager that already has pages.
        slidingTabs.setViewPager(viewPager);
        slidingTabs.setDividerColorResource(R.color.white);
        slidingTabs.setUnderlineColorResource(R.color.gray);
        slidingTabs.setUnderlineHeight(1);
        slidingTabs.setIndicatorColorResource(R.color.green);
        slidingTabs.setIndicatorHeight(5);
        slidingTabs.setScrollOffset(52);
        slidingTabs.setTextSize(14);
        slidingTabs.setSelectTextSize(16);
        slidingTabs.setTextColor(mContext.getResources().getColor(com.valrivio.seller.R.color.color999));
        slidingTabs.setSelectTextColor(mContext.getResources().getColor(R.color.green));
        slidingTabs.updateTabTextStyle(0);
        // 滑动监听
        slidingTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Restyles tab text whenever the selected page changes. This keeps the selected
                // size and colour on the current tab.
                slidingTabs.updateTabTextStyle(pos);
            }

        });
    }

    /**
     * 微课堂分类列表
     */
    private void setViewPagerAdapter(List<MCourseArticleCatalogVo> catalogs) {
        // The adapter is created at most once per instance. A later successful load keeps the
        // existing pages, and a null or empty list creates no adapter.
        if (catalogs != null && !catalogs.isEmpty() && adapter == null) {
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            adapter.setCatalogs(catalogs);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(getCurrentPostion(catalogs));
            setSlidingTabs();
        }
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
    protected String getTitleName() {
        return "微课堂";
    }

    @Override
    public void onDestroy() {
        // The list is also the adapter's list, so clearing it empties the adapter's data as well.
        if (this.catalogs != null) {
            catalogs.clear();
            catalogs = null;
        }
        // Resetting the static id makes the next opening start from the first tab unless catalogId
        // is set again.
        catalogId = 0;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Fetches only while catalogs is null. Resuming after a successful load does not request
        // again.
        if (catalogs == null)
            getFindArticleCatalogs();
        super.onResume();
    }

    /**
     * 滑动adapter
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Assigned through setCatalogs before the adapter is given to the pager. getCount and
         * getItem dereference it without a null check.
         */
        private List<MCourseArticleCatalogVo> catalogs;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // Each page gets a new fragment whose arguments carry its position, the catalog id and
            // that catalog's ad position.
            Fragment fragment = MicroCourseItemFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("Position", arg0);
            bundle.putLong("CatalogId", catalogs.get(arg0).getId());
            bundle.putString("AdPosition", catalogs.get(arg0).getAdPosition());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return catalogs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StringUtils.noNull(catalogs.get(position).getName());
        }

        public void setCatalogs(List<MCourseArticleCatalogVo> catalogs) {
            this.catalogs = catalogs;
        }
    }
}
