// Stand-in for TakePhoto's picker (not served): a_2 under the name other files use, with the listener those files implement.
package com.jph.takephoto.app;

import com.jph.takephoto.model.TResult;

public interface TakePhoto extends a_2 {

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
