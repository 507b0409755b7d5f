/*
 * One catalog entry, holding an id, a display name, a sort value and a selected flag.
 */
package com.valrivio.seller.entity.message.client.recipe;

import java.io.Serializable;

/**
 *	获取处方目录对象
 */
public class PrescriptionCatalogVo implements Serializable {

    private static final long serialVersionUID = 4586959905252259513L;

    private Integer catalogId;
    private String name;
    private Integer sort;
    /**
     * Primitive boolean, so it defaults to false. Because the field is named isSelected, its
     * accessors are isSelected() and setSelected(), which bean-style tools read as a property
     * called selected.
     */
    private boolean isSelected;
	
	public Integer getCatalogId() {
		return catalogId;
	}
	
	public String getName() {
		return name;
	}
	
	public Integer getSort() {
		return sort;
	}
	
	public boolean isSelected() {
		return isSelected;
	}
	
	public void setCatalogId(Integer catalogId) {
		this.catalogId = catalogId;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	public void setSort(Integer sort) {
		this.sort = sort;
	}

}
