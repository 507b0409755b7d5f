// Stand-in for TakePhoto's picker under the short names the code uses (not served); a_3 is its result listener.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.model.e_2;

public interface a_2 {

    /** Pick from the gallery. */
    void a();

    /** Shoot a photo into outPutUri. */
    void a(Uri outPutUri);

    /** Pick from the gallery and crop into outPutUri. */
    void a(Uri outPutUri, CropOptions options);

    /** Shoot a photo and crop it into outPutUri. */
    void b(Uri outPutUri, CropOptions options);

    /** Compress the result with config. */
    void a(CompressConfig config, boolean showCompressDialog);

    void a(TakePhotoOptions options);

    interface a_3 {
        void takeSuccess(e_2 result);

        void takeFail(e_2 result, String msg);

        void takeCancel();
    }
}
