/*
 * A pharmaceutical company's store; only its mobile number is held here.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 药企店铺
 */
public class StoreVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
