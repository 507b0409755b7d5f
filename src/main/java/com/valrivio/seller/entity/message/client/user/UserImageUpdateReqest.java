/*
 * Request type with no fields of its own; everything it sends comes from RequestMessage.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 修改头像请求
 */
public class UserImageUpdateReqest extends RequestMessage {

    private static final long serialVersionUID = 1L;
}
