/*
 * Shopping cart value type holding nothing but its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 购物车
 */
public class ShoppingCartVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
