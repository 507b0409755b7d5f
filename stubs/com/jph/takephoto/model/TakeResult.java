// Stand-in for TakePhoto's result (not served): the older name one file uses; each result is also a TResult.
package com.jph.takephoto.model;

public class TakeResult extends TResult {

    public TakeResult(TImage image) {
        super(image);
    }
}
