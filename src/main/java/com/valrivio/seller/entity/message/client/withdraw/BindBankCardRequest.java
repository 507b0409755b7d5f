/*
 * Request that binds a bank card. It carries the card and bank identity, the holder's name, the
 * reserved mobile, the account's province and city, an ID document with its type, and the SMS
 * code. Each field has its own setter and none is checked here, so an empty or malformed card
 * number passes through unchanged.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.enums.CertificateType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 绑定银行卡接口请求参数
 */
public class BindBankCardRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String bankName; // 银行名称
    private String bankCardNo; // 银行卡号
    private String bankCode; // 银行代码
    private String realName; // 持卡人姓名
    private String mobile; // 银行预留手机号
    private String province; // 开户省
    private String city; // 开户市
    private String certificateNo; // 证件号码
    /**
     * certificateType is an enum, so only the declared document kinds can be sent. certificateNo
     * is free text and is not checked against that kind.
     */
    private CertificateType certificateType; // 证件类型
    private String validCode; // 短信验证码

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCertificateType(CertificateType certificateType) {
        this.certificateType = certificateType;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
