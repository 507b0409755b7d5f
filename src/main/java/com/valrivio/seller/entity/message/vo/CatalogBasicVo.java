/*
 * A top-level category with its child CatalogVo entries and a selection flag. Only the flag can be
 * changed here, and children is returned as the stored list, which is null when absent.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类及其子分类
 */
public class CatalogBasicVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer catalogId;
    private String name;
    private List<CatalogVo> children;
    private boolean selected; //是否选中

    public Integer getCatalogId() {
        return catalogId;
    }

    public List<CatalogVo> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
