/*
 * Extends ProductCombo with a list of ProductComboDetailVo entries, built from an existing
 * ProductCombo by copying its fields through the setters.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;
import java.util.List;

public class ProductComboVo extends ProductCombo implements Serializable{

	private static final long serialVersionUID = -120102524379194653L;

	/**
	 * Only constructor, so every instance starts from a ProductCombo; pd must be non-null since
	 * its getters are called, and the detail list stays null until set.
	 */
	public ProductComboVo(ProductCombo pd){
		this.setComboId(pd.getComboId());
		this.setComboName(pd.getComboName());
		this.setComboTotal(pd.getComboTotal());
		this.setComboType(pd.getComboType());
		this.setProductCode(pd.getProductCode());
		this.setMemo(pd.getMemo());
		this.setSaleTotal(pd.getSaleTotal());
	}
	
	private List<ProductComboDetailVo> productComboDetailVo;
	public List<ProductComboDetailVo> getProductComboDetailVo() {
		return productComboDetailVo;
	}

	public void setProductComboDetailVo(
			List<ProductComboDetailVo> productComboDetailVo) {
		this.productComboDetailVo = productComboDetailVo;
	}

}
