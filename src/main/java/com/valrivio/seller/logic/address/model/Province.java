/*
 * Read-only model that pairs p with its list c; neither is assigned here, so both getters may
 * return null.
 */
package com.valrivio.seller.logic.address.model;

import java.util.List;

/**
 * 省份：名称 p 及其城市 c（assets/city.json 的一项）
 */
public class Province {

    private String p;
    private List<City> c;

    public String getP() {
        return p;
    }

    public List<City> getC() {
        return c;
    }
}
