/*
 * Order product review value type with only a serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 订单商品评价
 */
public class OrderInfoProductCommentVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
