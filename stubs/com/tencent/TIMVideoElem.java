// Stand-in for the Tencent IM SDK's TIMVideoElem: a video element, by local path.
package com.tencent;

public class TIMVideoElem extends TIMElem {
    private String videoPath;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Video;
    }
}
