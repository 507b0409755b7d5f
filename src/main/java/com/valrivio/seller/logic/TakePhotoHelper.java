package com.valrivio.seller.logic;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.a_2;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class TakePhotoHelper {

    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public void configCrop(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
    }

    public void configCompress(CompressConfig compressConfig) {
        this.compressConfig = compressConfig;
    }

    private void configCompress(a_2 takePhoto) {
        if (compressConfig == null) {
            CompressConfig.b_2 builder = new CompressConfig.b_2();
            // The default compression caps the file at 200 * 1024 = 204800 bytes and the pixel
            // size at 1000. It applies only when configCompress(CompressConfig) has not been
            // called first.
            builder.b(200 * 1024);
            builder.a(1000);
            compressConfig = builder.a();
        }
        takePhoto.a(compressConfig, true);
    }

    private void configTakePhotoOption(a_2 takePhoto) {
        TakePhotoOptions.b_2 builder = new TakePhotoOptions.b_2();
        builder.b(false);//设置为是否使用自带相册works 使用自带（true）不能裁剪压缩，需要配置压缩裁剪参数
        builder.a(true);//设置是否纠正拍照的照片旋转角度
        takePhoto.a(builder.a());
    }

    private Uri getTempImageUri() {
        // The name uses the current milliseconds, so each pick writes a new file under /temp on
        // external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder the first time it is needed.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    public void onPickFromCapture(a_2 takePhoto) {
        Uri uri = getTempImageUri();
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // With crop options the picked image is cropped into uri; without them the uri is used
        // only for camera capture.
        if (cropOptions != null) {
            takePhoto.b(uri, cropOptions);
        } else {
            takePhoto.a(uri);
        }
    }

    public void onPickFromGallery(a_2 takePhoto) {
        Uri uri = getTempImageUri();
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        if (cropOptions != null) {
            takePhoto.a(uri, cropOptions);
        } else {
            takePhoto.a();
        }
    }
}
