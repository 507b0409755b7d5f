/*
 * Response to a fuzzy hospital-name lookup that returns the matching full names. The list has only
 * a getter and is null until it is populated.
 */
package com.valrivio.seller.entity.message.client.auth;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import java.util.List;

/**
 * 模糊查询医院全称响应
 */
public class FindHospitalNameResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<String> fullNameList;

    public List<String> getFullNameList() {
        return fullNameList;
    }
}
