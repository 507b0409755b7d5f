/*
 * Catalog kinds; the product catalog is the only one defined.
 */
package com.valrivio.seller.entity.enums;

/**
 * 分类类型
 */
public enum CatalogType {
    ProductCatalog; //商品分类
}
