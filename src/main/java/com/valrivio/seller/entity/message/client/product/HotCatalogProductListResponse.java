/*
 * Response with the product list for the air pharmacy's hot-selling health category. products has
 * no setter and is null until it is populated.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.ProductVo;
import java.util.List;

/**
 * 空中药房-健康热卖类-产品列表响应
 */
public class HotCatalogProductListResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<ProductVo> products;

    public List<ProductVo> getProducts() {
        return products;
    }
}
