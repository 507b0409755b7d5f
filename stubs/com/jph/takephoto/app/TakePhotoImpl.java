// Stand-in for TakePhoto's picker implementation (not served): no camera or gallery here, each pick writes a small PNG into the cache dir and reports it as taken.
package com.jph.takephoto.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.model.TakeResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int WIDTH = 400, HEIGHT = 300;

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CompressConfig compressConfig;

    /** The result reaches listener on the main thread as a TakeResult, which is also a TResult. */
    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        take(null);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // outPutUri is ignored in every pick, while the library writes the photo there.
        take(null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(options);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, and only the largest side is applied, not the largest
        // file size.
        this.compressConfig = config;
    }

    /**
     * The options are dropped, so the own-gallery and rotation settings have no effect here.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    private void take(CropOptions crop) {
        int width = WIDTH, height = HEIGHT;
        if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            height = width * crop.getAspectY() / crop.getAspectX();
        }
        if (compressConfig != null && compressConfig.getMaxPixel() > 0 && Math.max(width, height) > compressConfig.getMaxPixel()) {
            float scale = compressConfig.getMaxPixel() / (float) Math.max(width, height);
            width = Math.max(1, (int) (width * scale));
            height = Math.max(1, (int) (height * scale));
        }
        final File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        String error = null;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            error = e.getMessage();
        } finally {
            bitmap.recycle();
        }
        final TakeResult result = new TakeResult(new TImage(file.getPath()));
        final String failure = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    listener.takeSuccess(result);
                } else {
                    listener.takeFail(result, failure);
                }
            }
        });
    }
}
