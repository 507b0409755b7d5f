/*
 * Base request that adds paging fields to the common token and signature fields of RequestMessage.
 * Comment and follower-list requests inherit them.
 */
package com.valrivio.seller.entity.message.client;

/**
 * 分页请求
 */
public class PageRequest extends RequestMessage {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so an unset page stays null instead of defaulting to 0.
     */
    private Integer pageIndex; //页码, 从1开始
    private Integer pageSize; //每页条数

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
