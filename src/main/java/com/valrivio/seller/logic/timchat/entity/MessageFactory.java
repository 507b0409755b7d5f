/*
 * Maps a TIM message to its display class using only the type of its first element; later elements
 * never affect the choice. Custom elements split three ways: call messages, JSON objects with a
 * "type" key as cards, and everything else as custom notices. Empty messages and unknown element
 * types yield null, which callers must skip.
 */
package com.valrivio.seller.logic.timchat.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrivio.seller.logic.timchat.utils.MessageUtil;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 消息工厂：按消息的第一个元素选出界面上的消息类
 */
public class MessageFactory {

    private MessageFactory() {
    }

    /**
     * 消息工厂方法，不显示的类型返回null
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        TIMElem elem = message.getElement(0);
        switch (elem.getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case File:
                return new FileMessage(message);
            case Custom:
                if (MessageUtil.isCallMessageType(message)) {
                    return new CallMessage(message);
                }
                // Cards (ImgTextType) carry their kind in "type"; anything else is a custom notice.
                JsonObject json = parseCustomData(((TIMCustomElem) elem).getData());
                // For example, {"type":2} becomes a card, {"userAction":14} becomes a custom
                // notice, and bytes that are not JSON also become a custom notice.
                if (json != null && json.has("type")) {
                    return new ImgTextMessage(message);
                }
                return new CustomMessage(message);
            default:
                return null;
        }
    }

    /**
     * The custom element's data as a JSON object, or null when it is not one.
     */
    static JsonObject parseCustomData(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // Bytes are decoded as UTF-8. Malformed text makes the parser throw, and the catch
            // turns that into null; a JSON array or primitive also gives null.
            JsonElement json = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
