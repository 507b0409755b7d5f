/*
 * Suggested keywords for the typed search key. keyList has only a getter and is null when nothing
 * was populated.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import java.util.List;

/**
 * 产品关键字自动补充响应
 */
public class ProductAutoCompleteResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<String> keyList;

    public List<String> getKeyList() {
        return keyList;
    }
}
