/*
 * Shows the micro course home page as a tab strip over a pager, with one tab per article catalog
 * loaded from the server. Each resume requests the catalogs while none are stored. On success the
 * list is saved and the pager adapter is built once, opening on the tab whose id matches the
 * static catalogId. The tab strip is then styled and wired to restyle on page change. onDestroy
 * clears the list and resets catalogId.
 */
package com.valrivio.seller.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.base.BaseTitleFragment;
import com.valrivio.seller.entity.message.client.article.MCourseArticleCatalogsResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.vo.MCourseArticleCatalogVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

import java.util.List;

/**
 *
 * @ClassName: MicroCourseFragment.java
 * @Description: 微课堂首页
 *
 */
public class MicroCourseFragment extends BaseTitleFragment
{
    /**
     * This is static, so other code sets it before this fragment shows to pick the opening tab,
     * and every instance shares it. Values of 1 or below open the first tab, and onDestroy resets
     * it to 0.
     */
    public static int catalogId;

    @ViewInject(R.id.slidingTabs)
    PagerSlidingTabStrip slidingTabs;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;
    private MyPagerAdapter adapter;
    /**
     * Null means the catalogs are not loaded yet, which onResume uses to decide whether to fetch.
     */
    List<MCourseArticleCatalogVo> catalogs;

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected String getTitleName() {
        return "微课堂";
    }

    @Override
    protected String getMenuName() {
        return null;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected int getLayoutIdWithTitle()
    {
        return R.layout.fragment_discovery;
    }

	@Override
	protected void initViewsAndEventsWithTitle()
	{
		
	}
	
	@Override
	public void onResume()
	{   if(catalogs==null){
		// A failed request leaves catalogs null, so the next resume tries again.
		getFindArticleCatalogs();
	   }
		super.onResume();
	}
	
    /**
     * 微课栏目
     */
    
    private void getFindArticleCatalogs()
    {
        showWaitDialog();
        ApiClient.getMCourseArticleCatalogs(new ResultCallback<MCourseArticleCatalogsResponse>()
        {
        	@Override
			public String getCacheKey()
			{
				// The request callback is keyed by the name of the catalogs message type.
				return MessageType.SellerMCourseArticleCatalogs.name();
			}
        	
            @Override
            public void onSuccess(MCourseArticleCatalogsResponse data)
            {

            	// The wait dialog is dismissed on success as well as on failure.
            	dismissWaitDialog();
            	catalogs = data.getCatalogs();
                // The response list may be null or empty, and setViewPagerAdapter ignores both.
                setViewPagerAdapter(catalogs);
            }
            @Override
            public void onFailure(String errorMsg)
            {
                dismissWaitDialog();
            }

        });
    }

    final void setViewPagerAdapter(List<MCourseArticleCatalogVo> data) {
        // Once an adapter exists it is never rebuilt, so later catalog lists do not change the
        // tabs.
        if (data == null || data.isEmpty() || adapter != null) return;
        adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setCatalogs(data);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getCurrentPostion(data));
        setSlidingTabs();
    }
    private int getCurrentPostion(List<MCourseArticleCatalogVo> data){
    	int position = 0;
    	// The loop has no break, so the last matching id wins. For example, with catalogId 7 and
    	// catalog ids [3, 7, 9], the result is position 1, and with no match it stays 0.
    	if(catalogId>1){
    		 int size = data.size();
    	     for (int i = 0; i < size; i++) {
    	            MCourseArticleCatalogVo catalog = data.get(i);
    	            if(catalogId==catalog.getId().longValue()){
    	            	position=i;
    	            }
    	            
    	        }
    	} 
    	return position;
    }
    private void setSlidingTabs() {
        slidingTabs.setViewPager(viewPager);
        slidingTabs.setDividerColorResource(R.color.white);
        slidingTabs.setUnderlineColorResource(R.color.gray);
        slidingTabs.setUnderlineHeight(1);
        slidingTabs.setIndicatorColorResource(R.color.green);
        slidingTabs.setIndicatorHeight(5);
        slidingTabs.setScrollOffset(52);
        // The tab text size is given as 14sp and converted to pixels for the strip.
        slidingTabs.setTextSize(ScreenUtils.sp2px(mContext, 14));
        slidingTabs.setTextColor(mContext.getResources().getColor(
                R.color.color_808080));
        // Index 0 gets the tab text style first, and the listener below passes each newly selected
        // position to the same call.
        slidingTabs.updateTabTextStyle(0);
        slidingTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                slidingTabs.updateTabTextStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    /**
     * Each catalog becomes one child fragment, created in getItem when the pager needs it.
     * setCatalogs must run before the adapter is set on the pager, because getCount and the title
     * read the list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<MCourseArticleCatalogVo> catalogs;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setCatalogs(List<MCourseArticleCatalogVo> catalogs) {
            this.catalogs = catalogs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StringUtils.noNull(catalogs.get(position).getName());
        }


        @Override
        public int getCount() {
            return catalogs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each child gets its tab position, catalog id and ad position through the "Position",
            // "CatalogId" and "AdPosition" arguments.
            MicroCourseItemFragment fragment = MicroCourseItemFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("Position", position);
            bundle.putLong("CatalogId", catalogs.get(position).getId());
            bundle.putString("AdPosition", catalogs.get(position).getAdPosition());
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onDestroy() {
        // The adapter holds this same list reference, so clearing it also empties the adapter's
        // catalogs.
        if (catalogs != null) {
            catalogs.clear();
            catalogs = null;
        }
        // Resetting the static id means a later instance opens on the first tab unless the id is
        // set again.
        catalogId=0;
        super.onDestroy();
    }
  
}
