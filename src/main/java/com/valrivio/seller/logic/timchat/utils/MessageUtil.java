/*
 * Reads the JSON payload of a Tencent IM custom message, always from element 0, to recover call or
 * image-text data. Before parsing, bare true/false literals are turned into quoted Bool enum names
 * so the JSON maps onto Bool-typed fields. The list helper keeps the last call-type payload it
 * finds.
 */
package com.valrivio.seller.logic.timchat.utils;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.logic.timchat.entity.CallMessage;
import com.valrivio.seller.logic.timchat.entity.CallType;
import com.valrivio.seller.logic.timchat.entity.ImgTextType;
import com.valrivio.seller.logic.timchat.entity.Message;
import com.valrivio.seller.logic.timchat.entity.MessageFactory;
import com.valrivio.seller.net.JsonUtils;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MessageUtil {

    /**
     * Scans the whole list and keeps overwriting the result, so it returns the CallType of the
     * last call message, or null for an empty list or one with no call messages.
     */
    public static CallType getAllMsgLastCallType(List<TIMMessage> msgList){
        CallType callType = null;
        for (TIMMessage message : msgList) {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage instanceof CallMessage) {
                callType = getCustomMsgCallType(message);
            }
        }
        return callType;
    }

    /**
     * 解析自定义消息中的CallType
     */
    public static CallType getCustomMsgCallType(TIMMessage message) {
        // The cast requires element 0 to be a custom element; any other element type throws
        // ClassCastException.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        try {
            String json = new String(elem.getData(), "UTF-8");
            // Example: {"video":true} becomes {"video":"TRUE"}; the replacement also hits "true"
            // or "false" inside string values such as names.
            String replace = json.replace("false", "\"" + Bool.FALSE.name() + "\"").replace("true","\"" + Bool.TRUE.name() +"\"");
            CallType callType = JsonUtils.fromJson(replace, CallType.class);
            // JsonUtils returning null still ends in the final return null, so callers get null
            // for both parse failures and unsupported encodings.
            if (callType != null) {
                return callType;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ImgTextType getCustomMsgImgTextType(TIMMessage message) {
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        try {
            String json = new String(elem.getData(), "UTF-8");
            // Same boolean rewriting as getCustomMsgCallType so Bool fields in ImgTextType parse
            // the same way.
            String replace = json.replace("false", "\"" + Bool.FALSE.name() + "\"").replace("true","\"" + Bool.TRUE.name() +"\"");
            ImgTextType imgTextType = JsonUtils.fromJson(replace,ImgTextType.class);
            if (imgTextType != null) {
                return imgTextType;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static boolean isCallMessageType(TIMMessage message) {
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        try {
            String json = new String(elem.getData(), "UTF-8");
            // A plain substring test: any payload containing the text CallType anywhere, as a key
            // or inside a value, counts as a call message.
            if (json.contains("CallType")) {
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }
}
