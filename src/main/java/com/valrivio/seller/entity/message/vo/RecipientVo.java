/*
 * Recipient value type declaring only its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 收货人
 */
public class RecipientVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
