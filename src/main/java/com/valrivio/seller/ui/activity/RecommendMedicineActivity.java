/*
 * Hosts a three-page tabbed pager of medicine lists, passing an optional UserVo from the intent to
 * every page fragment and to the search screen. initViewsAndEvents reads the extra and wires the
 * back and search buttons. It then builds the titles and the adapter, and attaches the tab strip
 * last, once the pager has its adapter. The inner adapter reads the activity's mUserVo and the
 * titles list stored on it, so both must be ready before the pager asks for pages.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.fragment.AllMedicineFragment;
import com.valrivio.seller.ui.fragment.OftenUsedMdicineFragment;
import com.valrivio.seller.ui.fragment.RecipeListFragment;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * class description:推荐买药
 */
public class RecommendMedicineActivity extends BaseActivity {

    @BindView(R.id.bt_menu)
    RelativeLayout btMenu;
    @BindView(R.id.bt_back)
    RelativeLayout btBack;
    @BindView(R.id.sliding_tabs)
    PagerSlidingTabStrip slidingTabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CusPagerAdapter adapter;
    /**
     * Tab labels in page order; their count is the number of pages the adapter reports.
     */
    private List<String> titles;

    /**
     * Null when the extra is absent; that null is then passed on to the search screen and into
     * every fragment's arguments.
     */
    private UserVo mUserVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_medicine;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return null;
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

        // A missing UserVo extra gives null here rather than an error.
        mUserVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        KLog.e("mUserVo = " + JsonUtils.toJson(mUserVo));
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommendMedicineActivity.this, SearchActivity.class);
                // SearchType is 2 when a UserVo came in and 0 otherwise, so the search screen can
                // tell the two entry paths apart.
                intent.putExtra("SearchType", mUserVo != null ? 2 : 0);
                intent.putExtra("UserVo", mUserVo);
                startActivity(intent);
            }
        });

        titles = new ArrayList<>();
        titles.add("常用");
        titles.add("清单");
        titles.add("全部");

        // Guard so the adapter and tab styling are set up only once per activity instance, even if
        // this method runs again.
        if (adapter == null) {
            adapter = new CusPagerAdapter(getSupportFragmentManager());

            // Titles must be set before setAdapter, because the pager calls getCount, and getCount
            // reads this list.
            adapter.setTitle(titles);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);


            // Runs after setAdapter so the strip works from a pager that already has its pages and
            // titles.
            setSlidingTabs();
        }

    }

    public class CusPagerAdapter extends FragmentPagerAdapter {
        /**
         * The same list instance the activity built; setTitle stores the reference without copying
         * it.
         */
        private List<String> titles;

        public CusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setTitle(List<String> customers) {
            this.titles = customers;

        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map to the three fragments in title order; any other position
            // returns null.
            Fragment fragment = null;

            // A new Bundle for each page, so each fragment gets its own arguments, all holding the
            // same UserVo.
            Bundle bundle = new Bundle();
            bundle.putSerializable("UserVo", mUserVo);

            switch (position) {
                case 0: {
                    fragment = new OftenUsedMdicineFragment();
                    fragment.setArguments(bundle);
                }
                break;
                case 1: {
                    fragment = new RecipeListFragment();
                    fragment.setArguments(bundle);
                }
                break;
                case 2: {
                    fragment = new AllMedicineFragment();
                    fragment.setArguments(bundle);
                }
                break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StringUtils.noNull(this.titles.get(position));
        }

    }

    /**
     * Styles the strip with no divider or underline and a white indicator 4 high. Unselected tabs
     * get light grey text at size 16, and the selected tab gets white text at size 18.
     */
    private void setSlidingTabs() {

        slidingTabs.setViewPager(viewPager);
        slidingTabs.setShowDivider(false);
        slidingTabs.setShowUnderline(false);
        slidingTabs.setIndicatorColorResource(R.color.white);
        slidingTabs.setIndicatorHeight(4);
        slidingTabs.setTextSize(16);
        slidingTabs.setSelectTextSize(18);
        slidingTabs.setTextColor(mContext.getResources().getColor(R.color.color_e6e6e6));
        slidingTabs.setSelectTextColor(mContext.getResources().getColor(R.color.white));
        // Styles tab 0 as selected up front to match setCurrentItem(0) before any page change is
        // reported.
        slidingTabs.updateTabTextStyle(0);
        slidingTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the selected text style to the newly selected tab; the two scroll
                // callbacks are left empty.
                slidingTabs.updateTabTextStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
