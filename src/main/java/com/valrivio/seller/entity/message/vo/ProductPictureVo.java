/*
 * Product picture value type holding only its serial version id.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 商品图片
 */
public class ProductPictureVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
