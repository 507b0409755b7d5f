/*
 * Response to the phrase update, returning the phrase list. words has no setter here and is null
 * until it is populated.
 */
package com.valrivio.seller.entity.message.client.chat;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import java.util.List;

/**
 * 医生常用语修改响应
 */
public class DoctorCommonWordsResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<String> words;

    public List<String> getWords() {
        return words;
    }
}
