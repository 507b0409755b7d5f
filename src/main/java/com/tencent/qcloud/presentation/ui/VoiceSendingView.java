/*
 * Shows an overlay that inflates its own layout and switches one image and one hint between the
 * recording, cancel and too-short states. Only recording runs a frame animation, and the other two
 * stop it first through release(). The countdown only changes the hint, leaving the image and
 * animation as they are.
 */
package com.tencent.qcloud.presentation.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.R;

/**
 * 录音时浮在聊天界面上的提示：录音动画、上滑取消、时间太短和最后几秒的倒计时
 */
public class VoiceSendingView extends RelativeLayout {

    private ImageView image;
    private TextView hint;
    /**
     * Non-null only while the recording animation runs; release() clears it.
     */
    private AnimationDrawable frameAnimation;

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.voice_sending, this);
        image = (ImageView) findViewById(R.id.microphone);
        hint = (TextView) findViewById(R.id.voice_hint);
    }

    /**
     * 正在录音
     */
    public void showRecording() {
        image.setImageResource(R.drawable.anim_voice_sending);
        // Takes the drawable just set, which must be a frame animation for this cast.
        frameAnimation = (AnimationDrawable) image.getDrawable();
        frameAnimation.start();
        hint.setText(getResources().getString(R.string.chat_up_finger));
    }

    /**
     * 松开手指将取消发送
     */
    public void showCancel() {
        // Stops the animation before its image is replaced.
        release();
        image.setImageResource(R.drawable.ic_voice_cancel);
        hint.setText(getResources().getString(R.string.chat_release_cancle_send));
    }

    /**
     * 录音时间太短
     */
    public void showRecordTooShort() {
        release();
        image.setImageResource(R.drawable.ic_voice_too_short);
        hint.setText(getResources().getString(R.string.chat_audio_too_short));
    }

    /**
     * 最后几秒的倒计时
     *
     * @param time 剩余秒数
     */
    public void setRecordTime(long time) {
        // The remaining seconds are passed as the string resource's format argument.
        hint.setText(getResources().getString(R.string.chat_record_time_left, time));
    }

    /**
     * 停止录音动画
     */
    public void release() {
        // The null check means a second call, or a call when not recording, does nothing.
        if (frameAnimation != null) {
            frameAnimation.stop();
            frameAnimation = null;
        }
    }
}
