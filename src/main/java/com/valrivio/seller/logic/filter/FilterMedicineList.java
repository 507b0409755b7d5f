/*
 * Shows one level of the product catalog as a list, fetched through ApiClient and drawn by a
 * CommonAdapter that colours the selected entry green. initAdapter must be called before
 * getCategory, because the success callback writes into mCommonAdapter and each row's rendering
 * reads mContext. The view's tag decides how results land: the list tagged "filterListOne"
 * receives a pre-selected header with id -1 followed by the root entries, while any other list has
 * its contents replaced by the child entries, with a header carrying the queried id put in front.
 * parentCatalogVo is only stored here, for the owner to read back later.
 */
package com.valrivio.seller.logic.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrelia.common.R;
import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.entity.enums.CatalogType;
import com.valrivio.seller.entity.message.client.product.ProductCatalogFilterResponse;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.entity.message.vo.BasicCatalogVo;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FilterMedicineList extends ListView {

    /**
     * Set only by initAdapter; the constructors leave it null.
     */
    private Context mContext;

    private CommonAdapter<BasicCatalogVo> mCommonAdapter;

    /**
     * The entry chosen in the level above, stored by the owner before this list is loaded so that
     * picking this list's header can report it.
     */
    private BasicCatalogVo parentCatalogVo;

    public FilterMedicineList(Context context) {
        super(context);
    }

    public FilterMedicineList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterMedicineList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each row is rebound on every convert call, setting both text and colour, so a recycled row
     * never keeps the colour of the item it showed before.
     */
    private CommonAdapter getCommonAdapter(List<BasicCatalogVo> lists) {
        return new CommonAdapter<BasicCatalogVo>(mContext, lists, 2131427552) {
            @Override
            public void convert(ViewHolder holder, BasicCatalogVo basicCatalogVo) {

                TextView tvName = (TextView) holder.getView(2131296903);
                tvName.setText(StringUtils.noNull(basicCatalogVo.getName()));

                // The flag is toggled by the owner, which then calls notifyDataSetChanged so that
                // these rows are redrawn.
                if (basicCatalogVo.isSelected()) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.green));
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_424242));
                }
            }
        };
    }

    /**
     * Asynchronous: nothing changes until onSuccess runs. For id 12, the cache key is the
     * ProductCatalog constant's name followed by "12".
     */
    public void getCategory(final Integer queryCatalogId) {

            ApiClient.getProductCatalogFilter(CatalogType.ProductCatalog,
                    queryCatalogId, new ResultCallback<ProductCatalogFilterResponse>() {

                        @Override
                        public String getCacheKey() {
                            return MessageType.ProductCatalog.name() + String.valueOf(queryCatalogId);
                        }

                        @Override
                        public void onFailure(String errMessage) {
                            Utils.showToast(errMessage);
                        }

                        @Override
                        public void onSuccess(ProductCatalogFilterResponse productCatalogResponse) {

                            // The tag is compared with a literal string, so only a list carrying
                            // exactly that tag takes the first-level branch.
                            if (getTag().equals("filterListOne")) {
                                BasicCatalogVo allFilter = new BasicCatalogVo();
                                allFilter.setCatalogId(-1);
                                allFilter.setIsSelected(true);
                                allFilter.setName("全部");
                                // Header with id -1, added and not replaced, and marked selected
                                // so the top level starts with it highlighted.
                                mCommonAdapter.add(allFilter);
                                mCommonAdapter.addAll(productCatalogResponse.getRootList());
                            } else {
                                // This header carries the queried id, so choosing it filters on
                                // the parent itself; it is not marked selected.
                                BasicCatalogVo allFilter = new BasicCatalogVo();
                                allFilter.setCatalogId(queryCatalogId);
                                allFilter.setName("全部");
                                // replaceAll must come before insert, or the header would be wiped
                                // out; with children [A, B] the list becomes [header, A, B].
                                mCommonAdapter.replaceAll(productCatalogResponse.getChildList());
                                mCommonAdapter.insert(0, allFilter);
                            }
                        }
                    });
    }

    /**
     * Must run before getCategory or getCommonAdapter are used, since both rely on mCommonAdapter.
     */
    public void initAdapter(Context context) {
        mContext = context;
        mCommonAdapter = getCommonAdapter(new ArrayList<BasicCatalogVo>());
        setAdapter(mCommonAdapter);
    }

    public CommonAdapter<BasicCatalogVo> getCommonAdapter() {
        return mCommonAdapter;
    }

    public BasicCatalogVo getParentCatalogVo() {
        return parentCatalogVo;
    }

    public void setParentCatalogVo(BasicCatalogVo parentCatalogVo) {
        this.parentCatalogVo = parentCatalogVo;
    }
}
