/*
 * Order value type with no fields beyond its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 订单
 */
public class OrderInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
