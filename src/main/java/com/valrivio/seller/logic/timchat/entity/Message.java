/*
 * Base class for every chat row type; subclasses supply showMessage, getSummary and save, and
 * build their rows with the helpers here. The subclasses shown first call clearView, then
 * getBubbleView or one of its variants to pick the left or right bubble and show the time line,
 * and then showStatus for the send state. setHasTime must run before a row is drawn, because
 * showPanel reads hasTime to decide whether the time line is visible.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.valrivio.seller.R;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.valrivio.seller.logic.timchat.utils.TimeUtil;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

/**
 * 聊天消息基类：包装一条TIMMessage，并把它画进ChatAdapter的一行
 */
public abstract class Message {

    /**
     * Messages further apart than this (seconds) get a time line above them.
     */
    private static final long TIME_GAP = 300;

    protected TIMMessage message;

    /**
     * This stays false until setHasTime runs, so a row drawn before that call hides its time line.
     */
    private boolean hasTime;

    /**
     * 消息描述（如发送失败的原因）
     */
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 显示消息
     *
     * @param viewHolder  界面样式
     * @param context     显示消息的上下文
     * @param msgUniqueId 消息的唯一id
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context, long msgUniqueId);

    /**
     * 获取消息摘要
     */
    public abstract String getSummary();

    /**
     * 保存消息到本地
     */
    public abstract void save();

    /**
     * 是否需要显示时间：第一条消息，或与上一条消息相隔较久
     *
     * @param message 上一条消息，null表示没有
     */
    public void setHasTime(TIMMessage message) {
        if (message == null) {
            hasTime = true;
            return;
        }
        // Timestamps are in seconds. For example, 1000 after 700 is a gap of exactly 300, which is
        // not greater than TIME_GAP, so no time line appears; 1001 after 700 does show one.
        hasTime = this.message.timestamp() - message.timestamp() > TIME_GAP;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 删除消息
     */
    public void remove() {
        message.remove();
    }

    /**
     * 清空行里上一条消息留下的内容
     */
    public void clearView(ChatAdapter.ViewHolder viewHolder) {
        // getBubbleView has already switched panels for this message's side, so only the bubble
        // this message will use is emptied.
        getBubbleView(viewHolder, false).removeAllViews();
        getBubbleView(viewHolder, false).setOnClickListener(null);
    }

    /**
     * 获取显示气泡：自己的消息在右边，对方的在左边
     *
     * @param isImage 图片消息不要气泡背景
     */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder, boolean isImage) {
        RelativeLayout bubble = showPanel(viewHolder);
        if (isImage) {
            // Resource 0 removes the background entirely.
            bubble.setBackgroundResource(0);
        } else {
            bubble.setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right : R.drawable.bg_bubble_left);
        }
        return bubble;
    }

    /**
     * 推荐卡片（商品、清单、文章、活动）的气泡
     */
    public RelativeLayout getBubbleViewSelfRecommend(ChatAdapter.ViewHolder viewHolder) {
        RelativeLayout bubble = showPanel(viewHolder);
        bubble.setBackgroundResource(R.drawable.bg_bubble_recommend);
        return bubble;
    }

    /**
     * 问诊通话消息的气泡
     */
    public RelativeLayout getBubbleViewCall(ChatAdapter.ViewHolder viewHolder) {
        RelativeLayout bubble = showPanel(viewHolder);
        bubble.setBackgroundResource(R.drawable.bg_bubble_call);
        return bubble;
    }

    private RelativeLayout showPanel(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        // The time text is set even when it is hidden, so a recycled row never shows another
        // message's time once it becomes visible.
        viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.timestamp()));
        // Only one panel is visible per row, and the returned layout is the bubble inside that
        // visible panel.
        if (message.isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            return viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            return viewHolder.leftMessage;
        }
    }

    /**
     * 显示消息状态：发送中、发送失败及其原因
     */
    public void showStatus(ChatAdapter.ViewHolder viewHolder) {
        switch (message.status()) {
            case Sending:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            case SendFail:
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            // Any other status leaves both indicators as the recycled row last had them.
            default:
                break;
        }
        // desc shows only when it is non-empty, and it always goes to rightDesc whichever side the
        // message is on.
        viewHolder.rightDesc.setVisibility(desc == null || desc.isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.rightDesc.setText(desc);
    }
}
