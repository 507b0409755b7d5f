/*
 * Serializable ad value type with no fields beyond its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 广告信息
 */
public class AdInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
