/*
 * Paged request for one seller's fund movements, identified by sellerNo on top of the paging
 * fields.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.PageRequest;

/**
 * 卖家版-工作站-我的收入-资金明细请求
 */
public class SellerFundDetailRequest extends PageRequest {

    private static final long serialVersionUID = 1L;

    private Long sellerNo;

    public void setSellerNo(Long sellerNo) {
        this.sellerNo = sellerNo;
    }
}
