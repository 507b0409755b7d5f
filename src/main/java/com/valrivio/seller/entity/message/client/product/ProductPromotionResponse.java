/*
 * Response payload listing the promotion activities and combined-purchase combos, plus the largest
 * discount a combined purchase earns. The three fields are independent, and nothing here derives
 * comboBiggestDiscount from the productCombo list, so the code that fills the response must keep
 * them consistent.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.ProductComboVo;
import com.valrivio.seller.entity.message.vo.PromotionActivityRespVo;

import java.util.List;

public class ProductPromotionResponse extends ResponseMessage {
	private static final long serialVersionUID = 2918501203057389270L;
	/**
	 * 活动列表
	 */
	private List<PromotionActivityRespVo> promotionActivity;

	/**
	 * 联合购买购买信息列表
	 */
	private List<ProductComboVo> productCombo;

	/**
	 * 联合购买享受的最大优惠
	 */
	private Integer comboBiggestDiscount;

	/**
	 * Boxed Integer, so it is null when no combo discount was set.
	 */
	public Integer getComboBiggestDiscount() {
		return comboBiggestDiscount;
	}

	public List<ProductComboVo> getProductCombo() {
		return productCombo;
	}

	public List<PromotionActivityRespVo> getPromotionActivity() {
		return promotionActivity;
	}

	public void setComboBiggestDiscount(Integer comboBiggestDiscount) {
		this.comboBiggestDiscount = comboBiggestDiscount;
	}

	public void setProductCombo(List<ProductComboVo> productCombo) {
		this.productCombo = productCombo;
	}

	public void setPromotionActivity(List<PromotionActivityRespVo> promotionActivity) {
		this.promotionActivity = promotionActivity;
	}
}
