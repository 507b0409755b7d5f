/*
 * Describes one combo tied to a product by its code, with an id, name, memo, two integer totals
 * and a ComboType. It is a plain bean with no logic. ProductComboVo copies each of these seven
 * fields one by one, so a field added here must also be copied there or it is lost.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.enums.ComboType;

import java.io.Serializable;

public class ProductCombo implements Serializable {

	private static final long serialVersionUID = 4692039374939983804L;
	private String productCode;
    private Long comboId;
    private String comboName;
    private String memo;
    /**
     * comboTotal and saleTotal are set independently; nothing here keeps one bounded by the other.
     */
    private Integer comboTotal;
    private Integer saleTotal;
    private ComboType comboType;

    public Long getComboId() {
        return comboId;
    }

    public String getComboName() {
        return comboName;
    }

    public Integer getComboTotal() {
        return comboTotal;
    }

    public ComboType getComboType() {
        return comboType;
    }

    public String getMemo() {
        return memo;
    }

    public String getProductCode() {
        return productCode;
    }

    public Integer getSaleTotal() {
        return saleTotal;
    }

    public void setComboId(Long comboId) {
        this.comboId = comboId;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public void setComboTotal(Integer comboTotal) {
        this.comboTotal = comboTotal;
    }

    public void setComboType(ComboType comboType) {
        this.comboType = comboType;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSaleTotal(Integer saleTotal) {
        this.saleTotal = saleTotal;
    }
}
