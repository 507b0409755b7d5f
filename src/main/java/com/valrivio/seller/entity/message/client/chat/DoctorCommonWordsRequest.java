/*
 * Request carrying the full list of a doctor's common phrases for an update. setWords stores the
 * caller's list by reference and does not copy it.
 */
package com.valrivio.seller.entity.message.client.chat;

import com.valrivio.seller.entity.message.client.RequestMessage;
import java.util.List;

/**
 * 医生常用语修改请求
 */
public class DoctorCommonWordsRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private List<String> words;

    public void setWords(List<String> words) {
        this.words = words;
    }
}
