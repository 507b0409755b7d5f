/*
 * Serializable pair of primitive ints, startNum and unitPrice. As primitives, both read 0 until
 * set and can never be null.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

public class CourseVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int  startNum;

    private int  unitPrice;

    public int getStartNum() {
        return startNum;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }
}
