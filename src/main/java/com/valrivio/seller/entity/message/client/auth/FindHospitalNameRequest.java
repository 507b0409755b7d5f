/*
 * Request message holding one free-text searchWords string, which the setter stores as given, null
 * or empty included.
 */
package com.valrivio.seller.entity.message.client.auth;

import com.valrivio.seller.entity.message.client.RequestMessage;

public class FindHospitalNameRequest extends RequestMessage {

    private static final long serialVersionUID = -14343435L;

    private String searchWords;

    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }
}
