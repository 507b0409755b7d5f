/*
 * Prescription list item exposed only through getters: patient name, diagnosis, mobile, creation
 * time, seller name, overdue value and picture URL.
 */
package com.valrivio.seller.entity.message.client.recipe;

import java.io.Serializable;
import java.util.Date;

/**
 * 处方列表项
 */
public class PrescriptionListVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String diagnosis;
    private String mobile;
    /**
     * getCreateTime returns the stored Date itself, and Date is mutable, so changes made through
     * it affect this object.
     */
    private Date createTime;
    private String sellerName;
    /**
     * Primitive int, so it reads 0 when it was never populated.
     */
    private int overdue;
    private String pictureUrl;

    public Date getCreateTime() {
        return createTime;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getSellerName() {
        return sellerName;
    }
}
