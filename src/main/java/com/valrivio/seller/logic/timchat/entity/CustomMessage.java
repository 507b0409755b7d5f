/*
 * Classifies a custom TIM element that is neither a call nor a card. A JSON object whose
 * userAction is the number 14 becomes TYPING, and everything else stays INVALID. This class draws
 * nothing, summarises as empty text and saves nothing.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;


/**
 * 不在会话里显示的自定义消息：对方正在输入的提示，或无法识别的内容
 */
public class CustomMessage extends Message {

    /**
     * userAction value of a typing notice.
     */
    private static final int TYPING_ACTION = 14;

    public enum Type {
        TYPING,
        INVALID,
    }

    private Type type = Type.INVALID;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Assumes the first element is a custom element; MessageFactory builds this class only in
        // that case.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        JsonObject json = MessageFactory.parseCustomData(elem.getData());
        if (json != null) {
            JsonElement action = json.get("userAction");
            // A userAction given as the string "14", an object or an array stays INVALID instead
            // of throwing.
            if (action != null && action.isJsonPrimitive() && action.getAsJsonPrimitive().isNumber()
                    && action.getAsInt() == TYPING_ACTION) {
                type = Type.TYPING;
            }
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, long msgUniqueId) {

    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void save() {

    }
}
