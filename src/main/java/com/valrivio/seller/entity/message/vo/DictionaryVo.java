/*
 * Serializable dictionary entry: a key and a value, with an optional parent key, a sort number, a
 * memo and an enable flag. Two fields get defaults at construction; the others start as null.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.enums.Bool;

import java.io.Serializable;

public class DictionaryVo implements Serializable{
    private static final long serialVersionUID = -4400287966658497001L;

    private String dataKey;

    private String dataValue;

    /**
     * New entries read as enabled until setIsEnable changes the flag.
     */
    private Bool isEnable = Bool.TRUE;

    private String memo;

    /**
     * Starts as the string "-1" rather than null, so an entry whose parent was never set carries
     * "-1" as its parent key. Code that checks for a missing parent must test for this string, not
     * for null.
     */
    private String parentDataKey = "-1";

    private Integer sort;

    public String getDataKey() {
        return dataKey;
    }

    public String getDataValue() {
        return dataValue;
    }

    public Bool getIsEnable() {
        return isEnable;
    }

    public String getMemo() {
        return memo;
    }

    public String getParentDataKey() {
        return parentDataKey;
    }

    public Integer getSort() {
        return sort;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setIsEnable(Bool isEnable) {
        this.isEnable = isEnable;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setParentDataKey(String parentDataKey) {
        this.parentDataKey = parentDataKey;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
