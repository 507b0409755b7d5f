// Stand-in for the Tencent IM SDK's TIMImage: one stored size of a sent image; its url is the local file.
package com.tencent;

public class TIMImage {
    private TIMImageType type;
    private String uuid;
    private String url;
    private long width;
    private long height;

    TIMImage(TIMImageType type, String uuid, String url, long width, long height) {
        this.type = type;
        this.uuid = uuid;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    /**
     * Hands the image's bytes to the callback.
     */
    public void getImage(TIMValueCallBack<byte[]> callBack) {
        TIMManager.readFile(url, callBack);
    }
}
