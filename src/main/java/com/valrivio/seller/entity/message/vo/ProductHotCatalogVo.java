/*
 * A hot-selling category tile: category id, display name and cover image URL, exposed through
 * getters only.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 健康热卖类
 */
public class ProductHotCatalogVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String coverImgUrl;
    private Integer catalogId;
    private String name;

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getName() {
        return name;
    }
}
