/*
 * Kinds of identity document a user can present, with Other as the catch-all.
 */
package com.valrivio.seller.entity.enums;

/**
 * 证件类型
 */
public enum CertificateType {
    Identity, //身份证
    Officer, //军官证
    Passport, //护照
    ReentryPermit, //回乡证
    Taiwan, //台胞证
    Police, //警官证
    Soldier, //士兵证
    Other; //其他证件
}
