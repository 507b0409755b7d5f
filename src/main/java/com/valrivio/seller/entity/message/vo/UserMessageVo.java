/*
 * A message-box entry with a title, content, creation time and a relationId string, all read
 * through getters only.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息盒子消息
 */
public class UserMessageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private Date createTime;
    private String relationId;

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getTitle() {
        return title;
    }
}
