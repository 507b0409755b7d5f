/*
 * Plays voice-message audio through one shared MediaPlayer, held by a lazily created singleton,
 * and keeps a frame animation in step with playback. playSound records the playing message id in
 * mMsgId and its animation in mAnimaDrawable. Tapping the same id again stops playback, while a
 * different id stops the previous clip and animation before starting the new one. The completion
 * listener, the error listener and the exception path all set mMsgId back to 0 and rewind the
 * animation to frame 0. getDuration measures a file with its own temporary player so the shared
 * one is not disturbed.
 */
package com.valrivio.seller.logic.timchat.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.utils.Utils;

/**
 * mMediaPlayer代表媒体播放器，用于播放声音
 */
public class MediaManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed instance.
     */
    private static volatile MediaManager instance;
    private MediaPlayer mMediaPlayer;
    /**
     * 0 stands for "nothing playing", so a playSound call with msgId 0 while idle matches this
     * value, takes the stop branch and plays nothing.
     */
    private long mMsgId = 0;
    private AnimationDrawable mAnimaDrawable;/* 帧动画 */

    /**
     * 单例
     */
    public static MediaManager getInstance() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the length with a short-lived player of its own, so the shared player is left
     * untouched.
     */
    public long getDuration(String filePath) {
        MediaPlayer player = MediaPlayer.create(AppContext.getAppContext(), Uri.parse(filePath));
        // MediaPlayer.create returns null when the file cannot be opened or prepared, so an
        // unreadable file reports a length of 0.
        if (player == null) {
            return 0;
        }
        // The duration is in milliseconds, and the temporary player is released right away so it
        // does not hold a decoder.
        long duration = player.getDuration();
        player.release();
        return duration;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void playSound(String filePath, final long msgId, final AnimationDrawable animDrawable) {
        // The player and its error listener are created only on the first call, so the error
        // listener keeps the animDrawable passed on that first call for the life of the player.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mMediaPlayer.reset();
                    mMsgId = 0;
                    animDrawable.selectDrawable(0);
                    animDrawable.stop();
                    Utils.showToast("数据已经损坏");
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // clears the current animation as well.
                    return false;
                }
            });
        } else {
            // reset returns a reused player to the idle state, which setDataSource requires; it
            // also ends any clip in progress.
            mMediaPlayer.reset();
        }

        // 再次点击正在播放的同一条消息，则停止播放
        if (msgId == mMsgId) {
            mMsgId = 0;
            if (mAnimaDrawable != null) {
                mAnimaDrawable.selectDrawable(0);
                mAnimaDrawable.stop();
            }
            stop();
            return;
        } else {
            animDrawable.start();

            if (mMsgId != 0) {
                if (mAnimaDrawable != null) {
                    mAnimaDrawable.selectDrawable(0);
                    mAnimaDrawable.stop();
                }
                stop();
            }
        }
        // Recorded only after the previous animation was stopped, so that the old mAnimaDrawable
        // is the one that gets rewound.
        this.mMsgId = msgId;
        this.mAnimaDrawable = animDrawable;

        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Replaced on every call, so it always rewinds the animation passed to the latest
            // playSound call.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 播放完毕后停止动画
                    mMsgId = 0;
                    animDrawable.selectDrawable(0);
                    animDrawable.stop();

                    if (mAnimaDrawable != null) {
                        mAnimaDrawable.selectDrawable(0);
                        mAnimaDrawable.stop();
                        mAnimaDrawable = null;
                    }
                }
            });
            // 设置音频文件到MediaPlayer对象中
            mMediaPlayer.setDataSource(filePath);
            // 让MediaPlayer对象准备
            mMediaPlayer.prepare();
            // 开始播放
            mMediaPlayer.start();
        } catch (Exception e) {
            // Setup failed: the animation is rewound and mMsgId cleared, but mAnimaDrawable still
            // refers to this animation until the next call.
            mMsgId = 0;
            animDrawable.selectDrawable(0);
            animDrawable.stop();
            Utils.showToast("数据已经损坏");
            e.printStackTrace();
        }
    }


    /**
     * Stops playback and the animation but keeps the MediaPlayer instance, so a later playSound
     * reuses it.
     */
    public void release() {
        mMsgId = 0;
        if (mAnimaDrawable != null) {
            mAnimaDrawable.selectDrawable(0);
            mAnimaDrawable.stop();
            mAnimaDrawable = null;
        }
        stop();
    }

    /**
     * Replaces the tracked animation without changing mMsgId, so the next stop or completion
     * rewinds this drawable.
     */
    public void setFrameAnimatio(AnimationDrawable animaDrawable) {
        mAnimaDrawable = animaDrawable;
    }

    public void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }
}
