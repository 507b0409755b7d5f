/*
 * Coupon query value type declaring only its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 用户优惠券查询条件
 */
public class FindUserCouponsVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
