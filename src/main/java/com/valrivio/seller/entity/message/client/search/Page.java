/*
 * Paging condition fixed at construction, with no setters. For example, new Page(1, 20) asks for
 * the first 20 items, because the index starts at 1.
 */
package com.valrivio.seller.entity.message.client.search;

import java.io.Serializable;

/**
 * 分页条件
 */
public class Page implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageIndex; //页码, 从1开始
    private int pageSize; //每页条数

    public Page(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
