// Stand-in for the Agora SDK's RtcEngine: joins and leaves a channel and fires the call events, with no media.
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.Random;

public class RtcEngine {
    /** Returned by calls given a bad argument or made in the wrong state. */
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_REFUSED = -5;
    /** onUserOffline reason: the remote user left the channel. */
    public static final int USER_OFFLINE_QUIT = 0;

    private static RtcEngine engine;

    private IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean remoteVideoMuted;
    private Boolean defaultSpeakerphone;
    private boolean speakerphone;

    /**
     * The process-wide engine, made once until {@link #destroy()}; it needs an app id and reports to
     * the handler given last.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || appId == null || appId.trim().isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (engine == null) {
            engine = new RtcEngine();
        }
        engine.handler = handler;
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null) {
            engine.leaveChannel();
            engine = null;
        }
    }

    /** A plain view standing for the video renderer. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Joins the channel (a uid of 0 gets one assigned) and reports join success.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_REFUSED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        speakerphone = defaultSpeakerphone != null ? defaultSpeakerphone : videoEnabled;
        // Fires synchronously on the caller's thread before the join returns, while Agora reports
        // join success later from its own thread.
        handler.onJoinChannelSuccess(channel, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return ERR_REFUSED;
        }
        channel = null;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    /** Audio is always on here: there is no media. */
    public int enableAudio() {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    /** Takes effect on the next join. */
    public int setDefaultAudioRoutetoSpeakerphone(boolean enabled) {
        defaultSpeakerphone = enabled;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        // Nothing is drawn into the canvas view, where Agora would render the stream; only a null
        // canvas is refused.
        return canvas == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int switchCamera() {
        return videoEnabled ? 0 : ERR_REFUSED;
    }

    /**
     * Simulates a remote user joining the channel: onUserJoined, then, when video is on and remote
     * video is not muted, onFirstRemoteVideoDecoded. False when not in a channel.
     */
    public boolean simulateRemoteUserJoined(int remoteUid) {
        if (channel == null) {
            return false;
        }
        handler.onUserJoined(remoteUid, elapsed());
        if (videoEnabled && !remoteVideoMuted) {
            handler.onFirstRemoteVideoDecoded(remoteUid, 640, 480, elapsed());
        }
        return true;
    }

    /**
     * Simulates a remote user leaving the channel (reason {@link #USER_OFFLINE_QUIT}).
     */
    public boolean simulateRemoteUserOffline(int remoteUid) {
        if (channel == null) {
            return false;
        }
        handler.onUserOffline(remoteUid, USER_OFFLINE_QUIT);
        return true;
    }

    /**
     * Simulates a remote user turning video on or off.
     */
    public boolean simulateRemoteUserEnableVideo(int remoteUid, boolean enabled) {
        if (channel == null) {
            return false;
        }
        handler.onUserEnableVideo(remoteUid, enabled);
        return true;
    }

    /**
     * Simulates losing the connection: the channel is left and onConnectionLost is fired.
     */
    public boolean simulateConnectionLost() {
        if (channel == null) {
            return false;
        }
        // Unlike Agora, which stays in the channel and keeps reconnecting after onConnectionLost,
        // this leaves the channel first.
        leaveChannel();
        handler.onConnectionLost();
        return true;
    }

    /** The channel joined, or null. */
    public String getChannel() {
        return channel;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }
}
