// Stand-in for TakePhoto's result under the short name the code uses (not served): the picked image.
package com.jph.takephoto.model;

public class e_2 {

    private final TImage image;

    public e_2(TImage image) {
        this.image = image;
    }

    /** The picked image. */
    public TImage a() {
        return image;
    }
}
