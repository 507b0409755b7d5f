/*
 * Request that saves a seller's note about a patient: remark name, mobile and other notes, scoped
 * by seller type and store. There is no constructor and each field has its own setter, so any
 * field left unset is sent as null.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 备注患者信息请求
 */
public class SaveSellerRemarkPatientRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private SellerType sellerType;
    private Long storeId;
    /**
     * buyerNo identifies the patient being annotated, while storeId and sellerType identify the
     * seller side.
     */
    private Long buyerNo;
    private String remarkName;
    private String mobile;
    private String remarkOther;

    public void setBuyerNo(Long buyerNo) {
        this.buyerNo = buyerNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setRemarkOther(String remarkOther) {
        this.remarkOther = remarkOther;
    }

    public void setSellerType(SellerType sellerType) {
        this.sellerType = sellerType;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
