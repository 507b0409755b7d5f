/*
 * Response returning a signature image URL, the same single field that
 * PrescriptionAutographRequest sends.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 处方医生签得返回信息
 */
public class PrescriptionAutographResponse extends ResponseMessage {
    private static final long serialVersionUID = -7426399240909713936L;

    private String autographUrl; //签名图片
    
    public String getAutographUrl() {
        return autographUrl;
    }
    
    public void setAutographUrl(String autographUrl) {
        this.autographUrl = autographUrl;
    }

}
