/*
 * Order product value type declaring nothing but its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 订单商品
 */
public class OrderInfoProductVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
