/*
 * Shows a two-pane catalog browser: a ListView of top-level catalog tabs on the left and a
 * RecyclerView grid of sub-catalogs under section headers on the right. On resume with an empty
 * cache, getProductCatalog loads the root list. setFirstItemSort then marks the first root
 * selected and calls changeTabItem, and setProductCatelogAdapter fills the tab list. changeTabItem
 * shows a child list cached in mHistoryDataArray, or fetches it through getProductCatalogItem,
 * which flattens the response with getCatalogVos and caches it under the root id. Tapping a grid
 * item opens CatalogItemListActivity with the current root id, the item's parent id and its own
 * id.
 */
package com.valrivio.seller.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.adapter.recyclerview.OnItemClickListener;
import com.ralrelia.common.adapter.recyclerview.support.SectionAdapter;
import com.ralrelia.common.adapter.recyclerview.support.SectionSupport;
import com.ralrelia.common.adapter.recyclerview.support.SectionedSpanSizeLookup;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.CatalogType;
import com.valrivio.seller.entity.message.client.product.ProductCatalogResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.vo.CatalogBasicVo;
import com.valrivio.seller.entity.message.vo.CatalogVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HealthCategoryActivity extends BaseActivity {
    @BindView(R.id.hc_tab_listView)
    ListView mListView;

    @BindView(R.id.hc_rcv_view)
    RecyclerView mRecyclerView;

    /**
     * Child lists already fetched, keyed by root catalog id, so returning to a tab reuses them
     * without a request; an empty array also makes onResume load the roots.
     */
    private SparseArray<List<CatalogVo>> mHistoryDataArray;

    private SectionAdapter<CatalogVo> mSectionAdapter;

    /**
     * Root id last passed to changeTabItem; sent along when a grid item is clicked.
     */
    private int currentGrandPaId;

    /**
     * Not reassigned anywhere in this class; it picks both the title and the catalog type sent
     * with every request.
     */
    private CatalogType catalogType = CatalogType.ProductCatalog;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        // Compares enum names, so the first title is used only when catalogType is ProductCatalog.
        return catalogType.name().equals(CatalogType.ProductCatalog.name()) ? "健康类目" : "专科用药";
    }

    @Override
    protected int getLayoutId() {
        return 2131427405;
    }

    @Override
    protected int getMenu() {
        return 2131231024;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                startActivity(SearchActivity.class);
            }
        };
    }

    @Override
    protected void initViewsAndEvents() {
        // The cache and an empty sectioned adapter exist before any response arrives, so
        // changeTabItem and getProductCatalogItem can call replaceAll on mSectionAdapter safely.
        mHistoryDataArray = new SparseArray<>();
        setSectionAdapter(new ArrayList<CatalogVo>());
    }

    private void getProductCatalog() {
        // On a non-empty success this dialog stays open; on the first load the cache is empty, so
        // changeTabItem goes to getProductCatalogItem, whose callbacks close it.
        showWaitDialog();
        // Passes no parent id to get the root level, unlike getProductCatalogItem, which passes
        // the root id.
        ApiClient.getProductCatalog(catalogType, null, new ResultCallback<ProductCatalogResponse>() {
            @Override
            public String getCacheKey() {
                return MessageType.ProductCatalog.name() + catalogType.name();
            }

            @Override
            public void onSuccess(ProductCatalogResponse result) {
                // With a null or empty root list, only the dialog is closed and both panes stay as
                // they were.
                if (result.getRootList() == null || result.getRootList().isEmpty()) {
                    dismissWaitDialog();
                    return;
                }
                // Selection flags are set before the tab adapter is built, so the first tab draws
                // highlighted; this call also starts loading that tab's children.
                setFirstItemSort(result.getRootList());

                setProductCatelogAdapter(result.getRootList());
            }

            @Override
            public void onFailure(String resultMsg) {
                dismissWaitDialog();
                Utils.showToast(resultMsg);
            }
        });
    }

    private void setProductCatelogAdapter(List<CatalogBasicVo> rootList) {
        if (rootList == null || rootList.isEmpty()) {
            return;
        }

        mListView.setBackgroundResource(R.color.main_bg);
        final List<CatalogBasicVo> finalRootList = rootList;
        // Each row's look follows isSelected: the selected row gets the left line, a white
        // background and green text, and the others get the masked line, the page background and
        // black text.
        mListView.setAdapter(new CommonAdapter<CatalogBasicVo>(mContext, rootList, 2131427407) {
            @Override
            public void convert(ViewHolder holder, final CatalogBasicVo basicCatalogVo) {
                holder.setText(R.id.ic_title_name, basicCatalogVo.getName());
                if (basicCatalogVo.isSelected()) {
                    holder.setVisible(R.id.ic_line_left, true);
                    holder.setVisible(R.id.ic_line_left_masked, false);
                    holder.setBackgroundColor(R.id.ic_rly_item, getResources().getColor(R.color.white));
                    holder.setTextColor(R.id.ic_title_name, getResources().getColor(R.color.green));

                } else {
                    holder.setVisible(R.id.ic_line_left, false);
                    holder.setVisible(R.id.ic_line_left_masked, true);
                    holder.setBackgroundColor(R.id.ic_rly_item, getResources().getColor(R.color.main_bg));
                    holder.setTextColor(R.id.ic_title_name, getResources().getColor(R.color.black));
                }

                RelativeLayout rly_item = holder.getView(R.id.ic_rly_item);
                // The selected row is disabled, so tapping the current tab again does not trigger
                // another changeTabItem.
                if (basicCatalogVo.isSelected()) {
                    rly_item.setEnabled(false);
                } else {
                    rly_item.setEnabled(true);
                }
                rly_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All flags are cleared before the tapped one is set, so exactly one root
                        // stays selected; notifyDataSetChanged redraws the highlight before
                        // changeTabItem swaps the grid.
                        for (CatalogBasicVo vo : finalRootList) {
                            vo.setSelected(false);
                        }
                        basicCatalogVo.setSelected(true);
                        notifyDataSetChanged();
                        changeTabItem(basicCatalogVo.getCatalogId());
                    }
                });

            }
        });
    }

    /**
     * Builds the grouped grid once with the given list; later data arrives only through
     * replaceAll.
     */
    private void setSectionAdapter(List<CatalogVo> list) {
        //分组列表的属性设置
        SectionSupport<CatalogVo> sectionSupport = new SectionSupport<CatalogVo>() {

            @Override
            public int sectionHeaderLayoutId() {
                return 2131427408;//分组头部视图
            }

            @Override
            public int sectionTitleTextViewId() {
                return R.id.section_tv_content;//分组头部id
            }

            @Override
            public String getTitle(CatalogVo catalogVo) {
                // The parent name comes from getCatalogVos, which copies it from the group each
                // item came from.
                return catalogVo.getParentName();//设置分组头部内容
            }
        };

        //分组列表item的ui设置
        mSectionAdapter = new SectionAdapter<CatalogVo>(mContext, 2131427406, list, sectionSupport) {

            @Override
            public void convert(ViewHolder holder, CatalogVo catalogVo) {
                holder.setText(R.id.tv_title, StringUtils.noNull(catalogVo.getName()));
                ImageView ivLogo = (ImageView) holder.getView(R.id.imv_logo);
                ImageProxy.getInstance().loadListOriginal(mContext, ivLogo, catalogVo.getPicture(), 2131231229);
            }
        };

        //分组列表item的点击事件
        mSectionAdapter.setOnItemClickListener(new OnItemClickListener<CatalogVo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CatalogVo data, int position) {
                // Passes the type name, the selected root id, the item's parent and own ids, and
                // null for the last two arguments.
                CatalogItemListActivity.goActivity(mContext, catalogType.name(), currentGrandPaId, data.getParentCatalogId(), data.getCatalogId(), null, null);
            }


            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CatalogVo data, int position) {
                return false;
            }
        });

        //每行3item布局管理器
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // Lets the span lookup size each position from the sectioned adapter, so header rows can
        // span differently from the three-per-row items.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(mSectionAdapter, manager));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mSectionAdapter);
    }

    /**
     * On a cache hit the grid shows at once; on a miss it is hidden until getProductCatalogItem's
     * success shows it again, so the old tab's items never sit under the new tab.
     */
    private void changeTabItem(int grandPaId) {
        currentGrandPaId = grandPaId;
        List<CatalogVo> value = mHistoryDataArray.get(grandPaId);
        if (value != null) {

            mRecyclerView.setVisibility(View.VISIBLE);
            mSectionAdapter.replaceAll(value);

        } else {
            mRecyclerView.setVisibility(View.GONE);
            getProductCatalogItem(grandPaId);
        }
        // back to the first item
        mRecyclerView.scrollToPosition(0);

    }

    private void getProductCatalogItem(final int grandPaId) {
        // Opens a dialog only if none is showing, so on the first load the one from
        // getProductCatalog is reused, and never while the activity is finishing.
        if (!isShowingWaitDialog() && !isFinishing()) {
            showWaitDialog();
        }
        ApiClient.getProductCatalog(catalogType, grandPaId, new ResultCallback<ProductCatalogResponse>() {
            @Override
            public String getCacheKey() {
                // The key includes the root id, so each tab's child list has its own entry.
                return MessageType.ProductCatalog.name() + grandPaId;
            }

            @Override
            public void onSuccess(ProductCatalogResponse result) {
                dismissWaitDialog();
                mRecyclerView.setVisibility(View.VISIBLE);
                // When the child list is null or empty, getCatalogVos returns null; that null is
                // stored, and SparseArray.get later returns it as if missing, so changeTabItem
                // fetches that tab again.
                List<CatalogVo> catalogVos = getCatalogVos(result.getChildList());
                mSectionAdapter.replaceAll(catalogVos);
                mHistoryDataArray.put(grandPaId, catalogVos);
            }

            @Override
            public void onFailure(String resultMsg) {
                dismissWaitDialog();
                Utils.showToast(resultMsg);
            }
        });
    }

    /**
     * Flattens two levels into one list and stamps each item with its group's name and id.
     * Example: group A with a1, a2 and group B with b1 gives [a1, a2, b1] with parent names A, A,
     * B.
     */
    private List<CatalogVo> getCatalogVos(List<CatalogBasicVo> childList) {
        //添加父catalhoName
        if (childList != null && !childList.isEmpty()) {
            List<CatalogVo> catalogVos = new ArrayList<>();

            for (CatalogBasicVo catalogBasicVo : childList) {
                for (CatalogVo catalogVo : catalogBasicVo.getChildren()) {
                    catalogVo.setParentName(catalogBasicVo.getName());
                    catalogVo.setParentCatalogId(catalogBasicVo.getCatalogId());
                    catalogVos.add(catalogVo);
                }
            }

            return catalogVos;
        }

        return null;
    }

    /**
     * Example: for three roots the flags become true, false, false, and changeTabItem runs with
     * the first root's catalog id.
     */
    private void setFirstItemSort(List<CatalogBasicVo> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CatalogBasicVo vo = list.get(i);
            if (i == 0) {
                vo.setSelected(true);
                changeTabItem(vo.getCatalogId());
            } else {
                vo.setSelected(false);
            }
        }
    }

    @Override
    public void onResume() {
        // Roots are loaded only while nothing has been stored, so coming back after a tab loaded
        // does not reload, and each resume retries until a child response is stored.
        if (mHistoryDataArray != null && mHistoryDataArray.size() == 0) {
            getProductCatalog();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Empties the adapter and the cache before the base class tears down.
        if (mSectionAdapter != null) {
            mSectionAdapter.clearAll();
        }
        if (mHistoryDataArray != null) {
            mHistoryDataArray.clear();
        }
        super.onDestroy();
    }

}
