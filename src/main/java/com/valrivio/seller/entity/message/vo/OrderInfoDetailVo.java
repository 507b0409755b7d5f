/*
 * Order detail value type holding only its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 订单详情
 */
public class OrderInfoDetailVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
