/*
 * Serializable address value type holding nothing but its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
