/*
 * A product category for a filter list, with a name, an id and a selection flag. The flag is a
 * primitive boolean, so a new instance starts unselected. Its setter is setIsSelected, while its
 * getter is isSelected.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 筛选用的商品分类
 */
public class BasicCatalogVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private Integer catalogId;
    private boolean isSelected; //是否选中

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getName() {
        return name;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
