/*
 * Request for message box entries of one UserMessageType. Paging comes from a nested Page object
 * instead of PageRequest's Integer fields.
 */
package com.valrivio.seller.entity.message.client.message;

import com.valrivio.seller.entity.enums.UserMessageType;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

/**
 * 消息盒子请求
 */
public class FindUserMessageRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private UserMessageType type;
    /**
     * Page holds primitive ints, so once a Page is set, its index and size are always present.
     */
    private Page page;

    public void setPage(Page page) {
        this.page = page;
    }

    public void setType(UserMessageType type) {
        this.type = type;
    }
}
