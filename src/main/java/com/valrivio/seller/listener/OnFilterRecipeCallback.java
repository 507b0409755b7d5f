package com.valrivio.seller.listener;

import com.valrivio.seller.entity.message.client.recipe.PrescriptionCatalogVo;

/**
 * 方剂筛选回调
 */

public interface OnFilterRecipeCallback {

    /**
     * 筛选之后回调的数据
     */
    void onFilter(PrescriptionCatalogVo prescriptionCatalogVo);
}
