/*
 * A sub-category: id, name, picture, and the id and name of its parent. Only the parent fields
 * have setters, so code can attach a loaded child to its parent while the child's own id, name and
 * picture stay as received.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 子分类
 */
public class CatalogVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer catalogId;
    private String name;
    private String parentName;
    private String picture;
    private Integer parentCatalogId;

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getName() {
        return name;
    }

    public Integer getParentCatalogId() {
        return parentCatalogId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPicture() {
        return picture;
    }

    public void setParentCatalogId(Integer parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
