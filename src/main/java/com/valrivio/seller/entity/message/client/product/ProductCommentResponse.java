/*
 * Response listing comments as CommentVo items. commentList has only a getter and is null until it
 * is populated, which is not the same as an empty list.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.CommentVo;
import java.util.List;

/**
 * 产品评论响应
 */
public class ProductCommentResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<CommentVo> commentList;

    public List<CommentVo> getCommentList() {
        return commentList;
    }
}
