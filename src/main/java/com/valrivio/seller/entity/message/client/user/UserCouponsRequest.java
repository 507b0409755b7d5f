/*
 * Request message for listing a user's coupons, pairing a query type with the paging terms sent
 * from the page. The nested CouponQueryType enum names the three coupon states a query can select
 * and gives each a Chinese text label.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

/**
 * 查询用户优惠劵请求
 */
public class UserCouponsRequest extends RequestMessage {

    private static final long serialVersionUID = 476678061137985152L;
    /**
     * Holds one of Unused, Overdue or Used, or null if the client sends none.
     */
    private CouponQueryType queryType;//查询类型
    private Page page;//页面传来的分页条件

    public Page getPage() {
        return page;
    }

    public CouponQueryType getQueryType() {
        return queryType;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setQueryType(CouponQueryType queryType) {
        this.queryType = queryType;
    }

    /**
     * 优惠劵查询类型
     */
    public enum CouponQueryType {
        /**
         * 未使用
         */
        Unused("未使用"),

        /**
         * 已过期
         */
        Overdue("已过期"),

        /**
         * 已使用
         */
        Used("已使用");

        /**
         * 查询类型说明
         */
        private String memo;

        CouponQueryType(String memo) {
            this.memo = memo;
        }

        public String getMemo() {
            return memo;
        }

        /**
         * Enum constants are shared across the whole JVM, so calling this setter changes the label
         * for every user of that constant.
         */
        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
