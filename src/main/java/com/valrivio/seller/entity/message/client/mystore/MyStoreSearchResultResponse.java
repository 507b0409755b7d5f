/*
 * Returns a store search result to the client as a list of seller product views, and the setter
 * keeps the very list reference it is given.
 */
package com.valrivio.seller.entity.message.client.mystore;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.SellerProductVo;

import java.util.List;

public class MyStoreSearchResultResponse extends ResponseMessage {

    private static final long serialVersionUID = -1438015343L;

    private List<SellerProductVo> productList;// 卖家商品列表

    public List<SellerProductVo> getProductList() {
        return productList;
    }

    public void setProductList(List<SellerProductVo> productList) {
        this.productList = productList;
    }
}
