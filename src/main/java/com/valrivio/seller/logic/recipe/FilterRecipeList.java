/*
 * Shows one level of the prescription catalog as a list, fetched through ApiClient and drawn by a
 * CommonAdapter that colours the selected entry green. initAdapter must be called before
 * getCategory, because the success callback fills mCommonAdapter and each row's rendering reads
 * mContext. Both branches take their entries from getCatalogList. The list tagged "filterListOne"
 * gets a pre-selected header with id -1 added ahead of them, while any other list has its contents
 * replaced, with a header carrying the queried id at the front. parentCatalogVo is only held here,
 * for the owner to set and read.
 */
package com.valrivio.seller.logic.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrelia.common.R;
import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCatalogResponse;
import com.valrivio.seller.entity.message.client.recipe.PrescriptionCatalogVo;
import com.valrivio.seller.entity.message.client.suport.MessageType;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FilterRecipeList extends ListView {

    /**
     * Assigned only in initAdapter; null until then.
     */
    private Context mContext;

    private CommonAdapter<PrescriptionCatalogVo> mCommonAdapter;

    /**
     * The entry picked one level up, set by the owner before this list is loaded.
     */
    private PrescriptionCatalogVo parentCatalogVo;

    public FilterRecipeList(Context context) {
        super(context);
    }

    public FilterRecipeList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRecipeList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Text and colour are both set on every bind, so recycled rows don't show a stale highlight.
     */
    private CommonAdapter getCommonAdapter(List<PrescriptionCatalogVo> lists) {
        return new CommonAdapter<PrescriptionCatalogVo>(mContext, lists, 2131427552) {
            @Override
            public void convert(ViewHolder holder, PrescriptionCatalogVo prescriptionCatalogVo) {

                TextView tvName = (TextView) holder.getView(2131296903);
                tvName.setText(StringUtils.noNull(prescriptionCatalogVo.getName()));

                // The selected flag is changed outside this class, and is only redrawn here after
                // the adapter is notified.
                if (prescriptionCatalogVo.isSelected()) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.green));
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_424242));
                }
            }
        };
    }

    /**
     * Asynchronous: the list changes only when onSuccess runs. For id 7, the cache key is the
     * GetPrescriptionCatalog constant's name followed by "7".
     */
    public void getCategory(final Integer queryCatalogId) {
            ApiClient.getPrescriptionCatalog( queryCatalogId,
                    new ResultCallback<PrescriptionCatalogResponse>() {

                        @Override
                        public String getCacheKey() {
                            return MessageType.GetPrescriptionCatalog.name() + String.valueOf(queryCatalogId);
                        }

                        @Override
                        public void onFailure(String errMessage) {
                            Utils.showToast(errMessage);
                        }

                        @Override
                        public void onSuccess(PrescriptionCatalogResponse prescriptionCatalogResponse) {

                            // Only a list whose tag equals this exact string takes the first-level
                            // branch.
                            if (getTag().equals("filterListOne")) {
                                PrescriptionCatalogVo allFilter = new PrescriptionCatalogVo();
                                allFilter.setCatalogId(-1);
                                allFilter.setSelected(true);
                                allFilter.setName("全部");
                                // Appended to the current contents rather than replacing them,
                                // with the header flagged as selected.
                                mCommonAdapter.add(allFilter);
                                mCommonAdapter.addAll(prescriptionCatalogResponse.getCatalogList());
                            } else {
                                // The header keeps the queried id, so picking it filters on the
                                // parent level; it starts unselected.
                                PrescriptionCatalogVo allFilter = new PrescriptionCatalogVo();
                                allFilter.setCatalogId(queryCatalogId);
                                allFilter.setName("全部");
                                // replaceAll comes first so the header survives: entries [X, Y, Z]
                                // end up as [header, X, Y, Z].
                                mCommonAdapter.replaceAll(prescriptionCatalogResponse.getCatalogList());
                                mCommonAdapter.insert(0, allFilter);
                            }
                        }
                    });
    }

    /**
     * Must be called before getCategory or getCommonAdapter, since both use mCommonAdapter.
     */
    public void initAdapter(Context context) {
        mContext = context;
        mCommonAdapter = getCommonAdapter(new ArrayList<PrescriptionCatalogVo>());
        setAdapter(mCommonAdapter);
    }

    public CommonAdapter<PrescriptionCatalogVo> getCommonAdapter() {
        return mCommonAdapter;
    }

    public PrescriptionCatalogVo getParentCatalogVo() {
        return parentCatalogVo;
    }

    public void setParentCatalogVo(PrescriptionCatalogVo parentCatalogVo) {
        this.parentCatalogVo = parentCatalogVo;
    }
}
