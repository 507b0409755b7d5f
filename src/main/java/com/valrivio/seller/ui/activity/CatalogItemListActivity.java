/*
 * Lists catalog items in tabs under one top-level catalog id, optionally preselecting a parent and
 * child id. On start it reads the intent extras and fetches the catalog tree under that id. It
 * picks the parent entry matching parentId for the title and the child entry matching childId for
 * the first tab shown. Each child of the chosen parent becomes a CatalogItemListFragment page
 * whose arguments carry the catalog id, type, store id and query type. Tapping the title or arrow
 * opens a dialog of parent entries, and choosing another one rebuilds the pages. mFragments and
 * mTitles are shared with the pager adapter and refilled before it is set again.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.R;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewAnimUtils;
import com.valrivio.seller.entity.enums.CatalogType;
import com.valrivio.seller.entity.enums.StoreQueryType;
import com.valrivio.seller.entity.message.client.product.ProductCatalogResponse;
import com.valrivio.seller.entity.message.vo.CatalogBasicVo;
import com.valrivio.seller.entity.message.vo.CatalogVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.category.CatalogItemDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.fragment.CatalogItemListFragment;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CatalogItemListActivity extends BaseActivity {

  @BindView(2131296843)
  PagerSlidingTabStrip mTabLayout;

  @BindView(2131297090)
  ViewPager mViewPager;

  @BindView(2131297043)
  TextView tvTitle;

  @BindView(2131296580)
  ImageView ivArrow;

  /**
   * Pages of the current parent, refilled in initFragment and read by MyPagerAdapter; index i here
   * matches index i in mTitles.
   */
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  private ArrayList<String> mTitles = new ArrayList<>();

  private MyPagerAdapter mPagerAdapter;

  private CatalogType catalogType;

  /**
   * Ids read from the intent; 0 stands for none given, because getIntExtra returns 0 for a missing
   * extra.
   */
  private Integer grandPaId;

  private Integer parentId;

  private Integer childId;

  /**
   * Index in catalogItemList of the parent whose children are shown; the dialog callback compares
   * against it to skip reselecting the same parent.
   */
  private int parentPosition;

  private int childPosition;

  private CatalogItemDialog mCatalogItemDialog;

  private StoreQueryType storeQueryType;

  private Long storeId;

  /**
   * Top-level entries from the last successful fetch; the title dialog lists these.
   */
  private List<CatalogBasicVo> catalogItemList;

  /**
   * Full launcher; it starts nothing when the context, parentId or childId is null. catalogType
   * must be a CatalogType constant name, since initViewsAndEvents passes it to valueOf.
   */
  public static void goActivity(Context mContext, String catalogType, Integer grandPaId,
      Integer parentId, Integer childId, StoreQueryType storeQueryType, Long storeId) {
    if (mContext == null || parentId == null || childId == null) return;

    Intent intent = new Intent(mContext, CatalogItemListActivity.class);
    intent.putExtra("CatalogType", catalogType);
    intent.putExtra("GrandPaId", grandPaId);
    intent.putExtra("ParentId", parentId);
    intent.putExtra("ChildId", childId);
    intent.putExtra("StoreId", storeId);
    intent.putExtra("StoreQueryType", storeQueryType != null ? storeQueryType.name() : null);
    mContext.startActivity(intent);
  }

  /**
   * Short launcher that sends only grandPaId and the ProductCatalog type. Parent and child ids
   * therefore read back as 0, so the first parent and first tab are shown, with storeId 0 and no
   * query type.
   */
  public static void goActivity(Context mContext, Integer grandPaId) {
    if (mContext == null || grandPaId == null) return;

    Intent intent = new Intent(mContext, CatalogItemListActivity.class);
    intent.putExtra("GrandPaId", grandPaId);
    intent.putExtra("CatalogType", CatalogType.ProductCatalog.name());
    mContext.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return 2131427380;
  }

  @Override
  protected String getTitleName() {
    return null;
  }

  @Override
  protected int getMenu() {
    return 2131231024;
  }

  @Override
  protected OnMenuClickListener getMenuClick() {
    return new OnMenuClickListener() {
      @Override
      public void onMenuClick(View v) {
        startActivity(SearchActivity.class);
      }
    };
  }

  @Override
  protected boolean canBack() {
    return true;
  }

  @Override
  protected void initViewsAndEvents() {
    // valueOf throws if the extra is missing or unknown; both launchers set it.
    catalogType = CatalogType.valueOf(getIntent().getStringExtra("CatalogType"));
    // Missing int extras become 0 and are boxed into the Integer fields, so these are never null
    // here. For example, the short launcher yields parentId 0 and childId 0.
    grandPaId = getIntent().getIntExtra("GrandPaId", 0);
    parentId = getIntent().getIntExtra("ParentId", 0);
    childId = getIntent().getIntExtra("ChildId", 0);
    storeId = getIntent().getLongExtra("StoreId", 0);

    String typeName = getIntent().getStringExtra("StoreQueryType");
    // The query type is optional and stays null when the launcher passed null.
    if (!TextUtils.isEmpty(typeName)) {
      storeQueryType = StoreQueryType.valueOf(typeName);
    }

    KLog.e("CatalogType = "
        + catalogType
        + "    GrandPaId = "
        + grandPaId
        + "    ParentId = "
        + parentId
        + "    ChildId = "
        + childId
        + "    StoreId = "
        + storeId
        + "    StoreQueryType = "
        + storeQueryType);

    getProductCatalogItemData(grandPaId);
  }

  private void getProductCatalogItemData(final Integer grandPaId) {
    // A grandPaId of 0 means there is nothing to load, so the page stays empty and no wait dialog
    // appears.
    if (grandPaId == 0) {
      return;
    }
    showWaitDialog();
    Long storeNo = 0L;
    // SellerStore queries send store number 0; any other type, including null, sends the intent's
    // storeId, which is 0 when absent.
    if (storeQueryType == StoreQueryType.SellerStore) {
      storeNo = 0L;
    } else {
      storeNo = storeId;
    }
    ApiClient.getProductCatalog(catalogType, grandPaId, storeNo,
        new ResultCallback<ProductCatalogResponse>() {
          @Override
          public void onSuccess(ProductCatalogResponse result) {
            dismissWaitDialog();
            // The list is kept so the title dialog can reuse it, and the parent position is found
            // before the pages are built.
            catalogItemList = result.getChildList();

            parentPosition = getParentIdPosition(catalogItemList);

            initFragment(catalogItemList, parentPosition);
          }

          @Override
          public void onFailure(String message) {
            dismissWaitDialog();
            Utils.showToast(message);
          }

          @Override
          public String getCacheKey() {
            // Cache key made from the catalog type name followed by grandPaId, e.g.
            // "ProductCatalog12" for id 12.
            return catalogType.name() + String.valueOf(grandPaId);
          }
        });
  }

  /**
   * Linear search for the first entry whose catalog id equals parentId. It returns 0 when parentId
   * is 0, the list is null or empty, or nothing matches. For ids [5, 8, 9] and parentId 8 it
   * returns 1.
   */
  private int getParentIdPosition(List<CatalogBasicVo> catalogList) {
    if (parentId == 0 || catalogList == null || catalogList.isEmpty()) {
      return 0;
    }

    int position = 0;
    int size = catalogList.size();
    for (int i = 0; i < size; i++) {
      CatalogBasicVo catalogBasicVo = catalogList.get(i);
      if (parentId.equals(catalogBasicVo.getCatalogId())) {
        position = i;
        break;
      }
    }
    return position;
  }

  /**
   * Same search over the children for childId, with 0 as the fallback.
   */
  private int getChildIdPosition(List<CatalogVo> catalogVoList) {
    if (childId == 0 || catalogVoList == null || catalogVoList.isEmpty()) {
      return 0;
    }

    int position = 0;
    int size = catalogVoList.size();
    for (int i = 0; i < size; i++) {
      CatalogVo catalogVo = catalogVoList.get(i);
      if (childId.equals(catalogVo.getCatalogId())) {
        position = i;
        break;
      }
    }
    return position;
  }

  /**
   * position must be a valid index into catalogList; callers pass a search result or a position
   * chosen in the dialog.
   */
  private void initFragment(List<CatalogBasicVo> catalogList, int position) {
    if (catalogList == null || catalogList.isEmpty()) {
      return;
    }
    CatalogBasicVo catalogBasicVo = catalogList.get(position);

    tvTitle.setText(StringUtils.noNull(catalogBasicVo.getName()));
    setTitleClick(catalogList);

    // Both lists are cleared so the adapter sees only the new parent's children, and they are
    // filled in pairs to keep their indexes aligned.
    mTitles.clear();
    mFragments.clear();
    for (CatalogVo catalogVo : catalogBasicVo.getChildren()) {
      mTitles.add(catalogVo.getName());

      CatalogItemListFragment catalogItemListFragment = new CatalogItemListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("CatalogId", catalogVo.getCatalogId());
      bundle.putString("CatalogType", catalogType.name());
      bundle.putLong("StoreId", storeId);
      bundle.putString("StoreQueryType", storeQueryType != null ? storeQueryType.name() : null);
      catalogItemListFragment.setArguments(bundle);

      mFragments.add(catalogItemListFragment);
    }

    // The preselected tab is looked up only after every page for this parent exists.
    childPosition = getChildIdPosition(catalogBasicVo.getChildren());

    setTabLayout(childPosition);

    // Resetting childId makes the requested child apply only to the first build; after picking
    // another parent in the dialog, tab 0 is chosen.
    childId = 0;
  }

  /**
   * The listener creates the dialog on first use and reuses it afterwards. It rotates the arrow
   * while the list is shown and rotates it back when a choice returns.
   */
  private View.OnClickListener getTitleClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mCatalogItemDialog == null) {
          mCatalogItemDialog = new CatalogItemDialog(mContext);
        }

        ViewAnimUtils.rotate180(true, ivArrow);

        mCatalogItemDialog.showDialog(tvTitle, catalogItemList, new Callback<Integer>() {
          @Override
          public void onCallback(final Integer position) {
            ViewAnimUtils.rotate180(false, ivArrow);

            // The rebuild waits 250 ms after the choice; a position of -1 or the current parent
            // changes nothing.
            tvTitle.postDelayed(new Runnable() {
              @Override
              public void run() {
                if (position == -1 || parentPosition == position) {
                  return;
                }
                parentPosition = position;
                KLog.e("parentPosition = " + parentPosition);
                initFragment(catalogItemList, parentPosition);
              }
            }, 250);
          }
        });
      }
    };
  }

  /**
   * The adapter is created once and reused; setting it again after the lists change makes the
   * pager rebuild its pages from them.
   */
  private void setTabLayout(int childPosition) {
    if (mPagerAdapter == null) {
      mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
    }

    mViewPager.setAdapter(mPagerAdapter);
    // One page on each side of the current one is kept alive.
    mViewPager.setOffscreenPageLimit(1);
    mViewPager.setCurrentItem(childPosition);

    mTabLayout.setViewPager(mViewPager);
    mTabLayout.setDividerColorResource(R.color.white);
    mTabLayout.setUnderlineColorResource(R.color.gray);
    mTabLayout.setUnderlineHeight(1);
    mTabLayout.setIndicatorColorResource(R.color.green);
    mTabLayout.setIndicatorHeight(5);
    mTabLayout.setScrollOffset(52);
    mTabLayout.setTextSize(14);
    mTabLayout.setSelectTextSize(16);
    mTabLayout.setTextColor(mContext.getResources().getColor(2131099717));
    mTabLayout.setSelectTextColor(mContext.getResources().getColor(R.color.green));
    mTabLayout.updateTabTextStyle(0);
    mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        mTabLayout.updateTabTextStyle(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Serves count, titles and pages straight from the activity's lists, so they always reflect the
   * most recently built parent.
   */
  private class MyPagerAdapter extends FragmentStatePagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }
  }

  /**
   * Title and arrow become clickable only once a non-empty list exists, and both share one
   * listener.
   */
  private void setTitleClick(List<CatalogBasicVo> catalogBasicVoList) {
    if (catalogBasicVoList == null || catalogBasicVoList.isEmpty()) {
      return;
    }

    View.OnClickListener titleClickListener = getTitleClickListener();
    tvTitle.setOnClickListener(titleClickListener);
    ivArrow.setOnClickListener(titleClickListener);
  }
}
