/*
 * Keeps the sound of a chat message as a file in the cache directory, named by the sound element's
 * uuid plus ".mp3". getVoiceFile returns a cached path at once. Otherwise it fetches the bytes
 * with getSound, writes them to the file, and reports the path through the callback, or null on
 * failure. downloadVoiceMsg makes the same call with no callback, which only fills the cache.
 */
package com.valrivio.seller.logic.timchat.utils;

import android.util.Log;

import com.valrivio.seller.listener.Callback;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 收到的语音先下载到缓存目录（以语音的uuid命名），播放时读缓存
 */
public class VoiceUtil {

    private static final String TAG = "VoiceUtil";

    private VoiceUtil() {
    }

    /**
     * 预先下载一条语音消息，已下载过的不再下载
     */
    public static void downloadVoiceMsg(TIMMessage message) {
        getVoiceFile(message, null);
    }

    /**
     * 语音消息的本地文件，需要时先下载；失败时回调null
     */
    public static void getVoiceFile(TIMMessage message, final Callback<String> callback) {
        // Assumes the first element of the message is a sound element; any other element type
        // throws ClassCastException.
        TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        final File file = new File(FileUtil.getCacheFilePath(elem.getUuid() + ".mp3"));
        // A cache hit is the only path that calls back before getVoiceFile returns; a download
        // calls back later from getSound's result.
        if (file.exists()) {
            if (callback != null) callback.onCallback(file.getPath());
            return;
        }
        elem.getSound(new TIMValueCallBack<byte[]>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "download voice failed: " + code + " " + desc);
                // The callback may be null when called from downloadVoiceMsg, so every report is
                // guarded.
                if (callback != null) callback.onCallback(null);
            }

            @Override
            public void onSuccess(byte[] data) {
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    if (callback != null) callback.onCallback(file.getPath());
                } catch (IOException e) {
                    Log.e(TAG, "save voice failed", e);
                    if (callback != null) callback.onCallback(null);
                }
            }
        });
    }
}
