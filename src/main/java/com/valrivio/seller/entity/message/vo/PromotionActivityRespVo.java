/*
 * A product promotion: its type as a DictionaryVo and its value kept as a string, whatever the
 * type.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 商品优惠活动
 */
public class PromotionActivityRespVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private DictionaryVo promotionType;
    private String promotionValue;

    public DictionaryVo getPromotionType() {
        return promotionType;
    }

    public String getPromotionValue() {
        return promotionValue;
    }
}
