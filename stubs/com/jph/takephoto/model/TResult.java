// Stand-in for TakePhoto's result (not served): the picked image.
package com.jph.takephoto.model;

public class TResult {

    /**
     * This result holds one image; the library's result can also list several.
     */
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
