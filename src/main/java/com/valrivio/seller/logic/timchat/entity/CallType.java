/*
 * Holds the payload of a call custom message: what happened (type), whether the call is voice or
 * video (mediaType), an optional UserVo and a message tag.
 */
package com.valrivio.seller.logic.timchat.entity;

import com.valrivio.seller.entity.message.vo.UserVo;

public class CallType {

    /**
     * Codes 11 and 12 serve as both type and mediaType values; 13 to 16 appear only as type values
     * in CallMessage.
     */
    public static final int VOICECALL = 11;
    public static final int VIDEOCALL = 12;
    public static final int CONNECTCALL = 13;
    public static final int CANCELCALL = 14;
    public static final int USERCANCELCALL = 15;
    public static final int SEND_RECIPE = 16;

    private int type;
    private int mediaType;
    public static final String callType = "CallType";
    /**
     * Each instance starts tagged with "CallType" unless setMsgType replaces it.
     */
    public String msgType = callType;
    private UserVo userVo;

    public int getMediaType() {
        return mediaType;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getType() {
        return type;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }
}
