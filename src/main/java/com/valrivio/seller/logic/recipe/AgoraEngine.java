/*
 * Keeps a single Agora RtcEngine for the process, behind a lazily created singleton whose setters
 * return this so that calls can be chained. initAgoraEngine must run first: it creates the engine
 * from the application context with an app id read from a string resource, and it installs the
 * event handler. Until then, and after destroy, the chained methods do nothing because they check
 * for null. isSpeakerphoneEnabled has no such check and needs an initialised engine. destroy
 * releases the SDK engine and clears the field, so initAgoraEngine has to run again before the
 * engine is used further.
 */
package com.valrivio.seller.logic.recipe;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.valrivio.seller.app.AppContext;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class AgoraEngine {

    private static AgoraEngine instance = null;

    /**
     * 音视频声网sdk
     */
    private RtcEngine mRtcEngine;

    /**
     * The second null check, made inside the lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static AgoraEngine getInstance() {
        if (null == instance) {
            synchronized (AgoraEngine.class) {
                if (null == instance) {
                    instance = new AgoraEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Passing true stops sending the local video stream and false resumes it.
     */
    public AgoraEngine closeLocalVideo(boolean isCloseLocalVideo) {
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalVideoStream(isCloseLocalVideo);
        }
        return this;
    }

    /**
     * Passing true stops receiving video from every remote user.
     */
    public AgoraEngine closeRemoteVideo(boolean isCloseRemoteVideo) {
        if (mRtcEngine != null) {
            mRtcEngine.muteAllRemoteVideoStreams(isCloseRemoteVideo);
        }
        return this;
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Clearing the field turns later calls into no-ops through their null guards, instead of
        // letting them reach a destroyed engine.
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    public AgoraEngine disableVideo() {
        if (mRtcEngine != null) {
            mRtcEngine.disableVideo();
        }
        return this;
    }

    public AgoraEngine enableAudio() {
        if (mRtcEngine != null) {
            mRtcEngine.enableAudio();
        }
        return this;
    }

    public AgoraEngine enableVideo() {
        if (mRtcEngine != null) {
            mRtcEngine.enableVideo();
            mRtcEngine.setVideoProfile(30, false);
        }
        return this;
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public AgoraEngine initAgoraEngine(IRtcEngineEventHandler eventHandler) {
        try {
            // A failure to create the engine is rethrown unchecked, with the original stack trace
            // text in its message.
            mRtcEngine = RtcEngine.create(AppContext.getAppContext(), AppContext.getAppContext().getString(2131689505), eventHandler);
        } catch (Exception e) {
            throw new RuntimeException("请检查Agora SDK配置\n" + Log.getStackTraceString(e));
        }
        return this;
    }

    /**
     * Requires initAgoraEngine to have run, since the engine is called without a null check.
     */
    public boolean isSpeakerphoneEnabled() {
        return mRtcEngine.isSpeakerphoneEnabled();
    }

    public AgoraEngine joinChannel(String channelName) {
        if (mRtcEngine != null) {
            // Joins without a token, and uid 0 lets the SDK assign this user's id.
            mRtcEngine.joinChannel(null, channelName, null, 0);
        }
        return this;
    }

    public AgoraEngine leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        return this;
    }

    public AgoraEngine setDefaultAudioRoutetoSpeakerphone(boolean enabeld) {
        if (mRtcEngine != null) {
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(enabeld);
        }
        return this;
    }

    public AgoraEngine setEnableSpeakerphone(boolean enabled) {
        if (mRtcEngine != null) {
            mRtcEngine.setEnableSpeakerphone(enabled);
        }
        return this;
    }

    public AgoraEngine setupLocalVideo(Context context, FrameLayout container) {
        if (mRtcEngine != null) {
            // Create a SurfaceView object.
            SurfaceView surface = RtcEngine.CreateRendererView(context);
            // The overlay z-order keeps the local preview drawn above another SurfaceView.
            surface.setZOrderMediaOverlay(true);
            // Add to the local container.
            container.addView(surface);
            // Setup local video to render your local camera preview.
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
        return this;
    }

    @Deprecated
    public AgoraEngine setupRemoteVideo(Context context, FrameLayout container, int uid) {
        if (mRtcEngine != null) {
            // Create a SurfaceView object.
            SurfaceView surface = RtcEngine.CreateRendererView(context);
            // Add to the remote container.
            container.addView(surface);
            // Setup remote video to render.
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            // The uid is also kept as the view tag.
            surface.setTag(uid);
        }
        return this;
    }

    public AgoraEngine switchCamera() {
        if (mRtcEngine != null) {
            mRtcEngine.switchCamera();
        }
        return this;
    }
}
