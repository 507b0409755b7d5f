/*
 * Returns a seller's product list as SellerProductVo entries, and the setter stores the caller's
 * list reference without copying it.
 */
package com.valrivio.seller.entity.message.client.mystore;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.SellerProductVo;

import java.util.List;

public class SellerProductListResponse extends ResponseMessage {

    private static final long serialVersionUID = -14380108737343L;

    private List<SellerProductVo> productList;// 商品列表

    public List<SellerProductVo> getProductList() {
        return productList;
    }

    public void setProductList(List<SellerProductVo> productList) {
        this.productList = productList;
    }
}
