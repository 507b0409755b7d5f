/*
 * Gender constants, each carrying the Chinese label that getMemo returns.
 */
package com.valrivio.seller.entity.enums;

/**
 * 性别
 */
public enum GenderType {
    Male("男"),
    Female("女");

    private final String memo;

    GenderType(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }
}
