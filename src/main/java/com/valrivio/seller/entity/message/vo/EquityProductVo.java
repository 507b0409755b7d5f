/*
 * Serializable equity product type with no fields beyond its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 权益商品
 */
public class EquityProductVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
