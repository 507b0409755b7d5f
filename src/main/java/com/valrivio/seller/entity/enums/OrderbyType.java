/*
 * Sort orders offered for lists: by commission, sales or time.
 */
package com.valrivio.seller.entity.enums;

/**
 * 排序方式
 */
public enum OrderbyType {
    Commission, //佣金
    Sales, //销量
    Time; //时间
}
