/*
 * Delivers the chosen BasicCatalogVo when a product filter is applied.
 */
package com.valrivio.seller.listener;

import com.valrivio.seller.entity.message.vo.BasicCatalogVo;

/**
 * 商品筛选回调
 */
public interface OnFilterCallback {

    void onFilter(BasicCatalogVo basicCatalogVo);
}
