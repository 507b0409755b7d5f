// Stand-in for the Umeng share SDK's share action (not served): sends nothing, records the share and reports success.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static ShareAction lastShared;

    private String text;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        // Nothing is sent: Umeng opens the chosen platform and reports back later, while this
        // calls onStart then onResult at once on the caller's thread.
        if (callback != null) {
            callback.onStart(platform);
        }
        lastShared = this;
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    /** The last action whose share() ran, for tests; null before any. */
    public static ShareAction getLastShared() {
        return lastShared;
    }

    public String getText() {
        return text;
    }

    /** The UMImage or UMWeb shared, or null. */
    public Object getMedia() {
        return media;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
