/*
 * Older singleton player that plays audio by list position over one MediaPlayer. play toggles: the
 * same position stops playback, and a new position resets the player and plays the new path.
 * Listeners get onStop(true) for completion or a repeat tap, and onStop(false) when playback is
 * interrupted or fails.
 */
package com.valrivio.seller.logic.timchat.utils;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.valrivio.seller.app.AppContext;

import java.io.IOException;

/**
 * 媒体播放工具类
 */
@Deprecated
public class MediaUtil {

    private static MediaUtil instance = new MediaUtil();
    /**
     * -1 means no position is active; play compares against it to detect a repeat tap.
     */
    private int playPos = -1;
    private MediaPlayer player;
    private EventListener eventListener;
    private static final String TAG = "MediaUtil";

    private MediaUtil() {
        player = new MediaPlayer();
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public long getDuration(String filePath) {
        // Overwrites the shared player field with a new player built for this file, so later play
        // calls and the completion listener work on that new player.
        player = MediaPlayer.create(AppContext.getAppContext(), Uri.parse(filePath));
        return player.getDuration();
    }

    public MediaPlayer getPlayer(){
        return player;
    }

    public void play(String path, int pos) {
        // Example: play(p, 3) then play(p, 3) stops and reports completion; play(p, 3) then
        // play(q, 4) reports an interruption and plays q.
        if (playPos == pos) {
            playPos = -1;
            stop();
            if (eventListener != null)
                eventListener.onStop(true);
            return;
        }
        playPos = pos;
        try {
            // Tells the listener that whatever was playing is being cut off before the player is
            // reset for the new path.
            if (eventListener != null)
                eventListener.onStop(false);
            player.reset();
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            if (eventListener != null)
                eventListener.onStop(false);
            Log.e(TAG, "play error:" + e);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
        }
    }

    public void setEventListener(final EventListener eventListener) {
        if (player != null) {
            // The completion callback is bound to whichever player is current now, so replacing
            // the player afterwards leaves the new one without it.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    eventListener.onStop(true);
                }
            });
        }
        this.eventListener = eventListener;
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public interface EventListener {
        /***
         * stop event callback
         * @param isComplete is the event send by completion
         */
        void onStop(boolean isComplete);
    }
}
