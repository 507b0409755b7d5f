/*
 * Order store value type holding only its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 订单店铺
 */
public class OrderStoreVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
