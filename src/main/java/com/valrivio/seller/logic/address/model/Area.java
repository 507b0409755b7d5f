/*
 * Read-only model; no code here assigns s, so getS may return null.
 */
package com.valrivio.seller.logic.address.model;

/**
 * 区县：名称 s
 */
public class Area {

    private String s;

    public String getS() {
        return s;
    }
}
