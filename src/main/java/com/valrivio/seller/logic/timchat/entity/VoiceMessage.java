/*
 * Voice chat row that shows a left or right wave animation with the duration in seconds, and plays
 * the clip when the bubble is tapped. Own messages play the local recording path. Received
 * messages go through VoiceUtil, which returns a file path or null, and playback is skipped on
 * null. MediaManager receives the path, the row's unique id and the animation.
 */
package com.valrivio.seller.logic.timchat.entity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.valrivio.seller.R;
import com.valrivio.seller.logic.timchat.adapter.ChatAdapter;
import com.valrivio.seller.logic.timchat.utils.MediaManager;
import com.valrivio.seller.logic.timchat.utils.VoiceUtil;
import com.valrivio.seller.listener.Callback;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;

/**
 * 语音消息
 */
public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 语音消息构造方法
     *
     * @param duration 时长（秒）
     * @param filePath 语音数据地址
     */
    public VoiceMessage(long duration, String filePath) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, Context context, long msgUniqueId) {
        clearView(viewHolder);
        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        ImageView voiceImage = new ImageView(context);
        voiceImage.setImageResource(message.isSelf() ? R.drawable.anim_voice_right : R.drawable.anim_voice_left);
        final AnimationDrawable frameAnimatio = (AnimationDrawable) voiceImage.getDrawable();
        // For example, a duration of 7 is shown as 7" next to the bubble.
        String duration = elem.getDuration() + "\"";
        if (message.isSelf()) {
            viewHolder.rightVoiceDuration.setText(duration);
        } else {
            viewHolder.leftVoiceDuration.setText(duration);
        }
        getBubbleView(viewHolder, false).addView(voiceImage);
        // Copied into a final local so the anonymous click listener can capture it.
        final long msgId = msgUniqueId;
        getBubbleView(viewHolder, false).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unread mark is hidden before playback starts, so it stays hidden even if
                // fetching the file later fails.
                viewHolder.voiceUnRead.setVisibility(View.GONE);
                playAudio(msgId, frameAnimatio);
            }
        });
        showStatus(viewHolder);
    }

    /**
     * 播放语音：自己发的放本地文件，收到的放下载到缓存的文件（没有就先下载）；播过的标为已听
     */
    private void playAudio(final long msgId, final AnimationDrawable frameAnimatio) {
        // The heard mark is set before playback, so it stays set even when the received file
        // cannot be fetched.
        message.setCustomInt(1);
        if (message.isSelf()) {
            MediaManager.getInstance().playSound(((TIMSoundElem) message.getElement(0)).getPath(), msgId, frameAnimatio);
            return;
        }
        VoiceUtil.getVoiceFile(message, new Callback<String>() {
            @Override
            public void onCallback(String path) {
                if (path != null) {
                    MediaManager.getInstance().playSound(path, msgId, frameAnimatio);
                }
            }
        });
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }

    @Override
    public void save() {

    }
}
