/*
 * Order line item value type with only its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 订单明细项
 */
public class SellerOrderItemsVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
