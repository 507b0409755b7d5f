// Stand-in for the Tencent IM SDK's TIMImageElem: an image element; sending it stores the sizes of the local file.
package com.tencent;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.UUID;

public class TIMImageElem extends TIMElem {
    private String path;
    private int level;
    private ArrayList<TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    /**
     * Called when the message is sent: the local file stands for the uploaded original and
     * thumbnail, each with the file's own dimensions.
     */
    void upload() {
        if (path == null || !imageList.isEmpty()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String uuid = UUID.randomUUID().toString();
        for (TIMImageType type : TIMImageType.values()) {
            imageList.add(new TIMImage(type, uuid, path, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)));
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
