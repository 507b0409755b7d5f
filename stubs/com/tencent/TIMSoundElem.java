// Stand-in for the Tencent IM SDK's TIMSoundElem: a voice element; its stored copy is the local file.
package com.tencent;

import java.util.UUID;

public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;
    private String uuid = UUID.randomUUID().toString();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Hands the sound's bytes to the callback.
     */
    public void getSound(TIMValueCallBack<byte[]> callBack) {
        TIMManager.readFile(path, callBack);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
