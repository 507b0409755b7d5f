/*
 * Maps each bank code to its Chinese bank name and returns those names as a list in declaration
 * order, so a position in that list matches the constant's ordinal(); reordering the constants
 * changes which bank each picker position means.
 */
package com.valrivio.seller.entity.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户银行代码, 顺序与选择银行的滚轮一致
 */
public enum BankCodeType {
    ABC("中国农业银行"),
    BOC("中国银行"),
    BOCOM("交通银行"),
    ICBC("中国工商银行"),
    CMB("招商银行"),
    CMBC("中国民生银行"),
    CCB("中国建设银行"),
    CEB("中国光大银行"),
    CIB("兴业银行"),
    CNCB("中信银行"),
    GDB("广发银行"),
    SPDB("浦发银行"),
    HXB("华夏银行"),
    PSBC("中国邮政储蓄银行"),
    PAB("平安银行"),
    BOS("上海银行");

    private final String bankName;

    BankCodeType(String bankName) {
        this.bankName = bankName;
    }

    /**
     * 按声明顺序返回各银行名称
     */
    public static List<String> getBankNameList() {
        // A new ArrayList is built on every call, so a caller can edit its copy without changing
        // what other callers get; position i holds values()[i].bankName.
        List<String> names = new ArrayList<String>();
        for (BankCodeType type : values()) {
            names.add(type.bankName);
        }
        return names;
    }
}
