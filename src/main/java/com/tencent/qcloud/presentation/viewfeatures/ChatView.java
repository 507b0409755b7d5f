/*
 * Contract for the chat screen: ChatPresenter pushes history pages, new messages, drafts and send
 * failures into it, and the input controls call its send, voice, focus and shortcut methods.
 */
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.qcloud.presentation.ui.ChatInput;

import java.util.List;

/**
 * 聊天界面：ChatPresenter把消息交给它显示，ChatInput把按钮和录音交给它处理
 */
public interface ChatView {

    /**
     * 显示一条新消息；null表示只刷新已显示的消息
     */
    void showMessage(TIMMessage message);

    /**
     * 显示一页历史消息，新的在前
     */
    void showMessage(List<TIMMessage> messages);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    /**
     * ChatPresenter calls this from the SDK's error callback with the failed message, then
     * broadcasts a null refresh.
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    void sendImage();

    void sendPhoto();

    void sendText();

    void sendFile();

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    /**
     * 录音时手指上滑（isCancel）或剩余秒数（time，不在倒计时为null）的提示
     */
    void cancelVoiceReady(boolean isCancel, Long time);

    void sendVideo(String fileName);

    /**
     * 输入框有内容时调用
     */
    void sending();

    void showDraft(TIMMessageDraft draft);

    void editFocus(ChatInput.InputMode inputMode, boolean needMoveBot);

    void recommendMedicine();

    void showQuickPhrase();
}
