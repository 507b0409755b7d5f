/*
 * Pairs TRUE and FALSE with the matching primitive boolean, which isValue returns.
 */
package com.valrivio.seller.entity.enums;

/**
 * 布尔值
 */
public enum Bool {
    TRUE(true),
    FALSE(false);

    private final boolean value;

    Bool(boolean value) {
        this.value = value;
    }

    public boolean isValue() {
        return value;
    }
}
