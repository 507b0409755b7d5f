/*
 * Sort fields for product search, used as ProductSearchRequest's Sorter type.
 */
package com.valrivio.seller.entity.enums;

/**
 * 商品排序字段
 */
public enum ProductSortField {
    Commission, //佣金
    SalesPrice, //价格
    SalesTotal; //销量
}
