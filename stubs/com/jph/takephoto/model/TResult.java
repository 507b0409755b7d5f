// Stand-in for TakePhoto's result (not served): e_2 under the name other files use.
package com.jph.takephoto.model;

public class TResult extends e_2 {

    public TResult(TImage image) {
        super(image);
    }

    public TImage getImage() {
        return a();
    }
}
