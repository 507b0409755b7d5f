/*
 * Response payload carrying one string of image-detail template content. The class stores and
 * returns that string unchanged, and it is null until set.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;

public class ProductImgDetailResponse extends ResponseMessage {
    private static final long serialVersionUID = 1L;
    //模板内容
    private String imgTemplateContent;

    public String getImgTemplateContent() {
        return imgTemplateContent;
    }

    public void setImgTemplateContent(String imgTemplateContent) {
        this.imgTemplateContent = imgTemplateContent;
    }
}
