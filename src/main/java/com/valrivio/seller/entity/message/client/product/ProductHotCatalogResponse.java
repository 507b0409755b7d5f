/*
 * Response payload wrapping a list of ProductHotCatalogVo entries. The setter keeps the caller's
 * list reference, and the field stays null until set, so readers must handle a missing list.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.ProductHotCatalogVo;

import java.util.List;

public class ProductHotCatalogResponse extends ResponseMessage {
	private static final long serialVersionUID = 1055904824340296871L;
	private List<ProductHotCatalogVo> hotCatalogs;

	public List<ProductHotCatalogVo> getHotCatalogs() {
		return hotCatalogs;
	}

	public void setHotCatalogs(List<ProductHotCatalogVo> hotCatalogs) {
		this.hotCatalogs = hotCatalogs;
	}
}
