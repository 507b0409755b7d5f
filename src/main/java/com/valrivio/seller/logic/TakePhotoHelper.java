/*
 * Prepares a TakePhoto instance for a camera capture or a gallery pick. Each call applies
 * compression and take-photo options, then starts the pick, cropping only when configCrop has
 * supplied options. The crop and compression settings stay on the helper and are reused by later
 * calls.
 */
package com.valrivio.seller.logic;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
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

    private void configCompress(TakePhoto takePhoto) {
        // The default is built on first use and then kept: a maximum size of 200 * 1024 = 204800
        // bytes and 1000 pixels. A later configCompress call replaces it.
        if (compressConfig == null) {
            CompressConfig.Builder builder = new CompressConfig.Builder();
            builder.setMaxSize(200 * 1024);
            builder.setMaxPixel(1000);
            compressConfig = builder.build();
        }
        takePhoto.onEnableCompress(compressConfig, true);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);//设置为是否使用自带相册works 使用自带（true）不能裁剪压缩，需要配置压缩裁剪参数
        builder.setCorrectImage(true);//设置是否纠正拍照的照片旋转角度
        takePhoto.setTakePhotoOptions(builder.build());
    }

    private Uri getTempImageUri() {
        // Timestamped file name in a temp folder of external storage. Two calls in the same
        // millisecond produce the same path.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    public void onPickFromCapture(TakePhoto takePhoto) {
        Uri uri = getTempImageUri();
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // cropOptions stays null until configCrop is called, and null selects the plain capture.
        if (cropOptions != null) {
            takePhoto.onPickFromCaptureWithCrop(uri, cropOptions);
        } else {
            takePhoto.onPickFromCapture(uri);
        }
    }

    public void onPickFromGallery(TakePhoto takePhoto) {
        Uri uri = getTempImageUri();
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        if (cropOptions != null) {
            takePhoto.onPickFromGalleryWithCrop(uri, cropOptions);
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
