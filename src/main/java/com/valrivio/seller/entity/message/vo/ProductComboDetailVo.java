/*
 * Combo detail value type with nothing but its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 套餐明细
 */
public class ProductComboDetailVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
