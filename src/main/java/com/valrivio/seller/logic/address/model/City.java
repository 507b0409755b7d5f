/*
 * Read-only model; no code here assigns n, so getN may return null.
 */
package com.valrivio.seller.logic.address.model;

/**
 * 城市：名称 n
 */
public class City {

    private String n;

    public String getN() {
        return n;
    }
}
