// Stand-in for the Umeng share SDK's image (not served): a web URL or a local file.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    private final Object source;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    /** The URL or File this image was made from. */
    public Object getSource() {
        return source;
    }
}
