// Stand-in for TakePhoto's picked image (not served): the image file's path under each name the code reads.
package com.jph.takephoto.model;

public class TImage {

    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * This returns the same path as getPath, while the library keeps the original apart.
     */
    public String getOriginalPath() {
        return path;
    }
}
