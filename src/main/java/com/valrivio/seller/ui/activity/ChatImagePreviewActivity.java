/*
 * Previews a local image before it is sent and hands the chosen file back to the caller.
 * initViewsAndEvents reads the path extra and binds the original-size checkbox, then showImage
 * either displays the file directly or, above 2 MiB, compresses it on a background task first.
 * showImageFile decodes a screen-sized, EXIF-rotated bitmap, labels the checkbox with the file
 * size and overwrites path with the file it shows. The send menu then returns that path together
 * with the checkbox state.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Completion;
import com.ralrelia.common.tasks.Tasks;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.timchat.utils.FileUtil;
import com.valrivio.seller.ui.base.BaseActivity;
import com.tencent.qcloud.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class ChatImagePreviewActivity extends BaseActivity {
    /**
     * Starts as the path extra and is replaced by showImageFile with the displayed file's path,
     * which after compression is the compressed copy.
     */
    private String path;
    private CheckBox isOri;

    @Override
    protected String getTitleName() {
        return "预览";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "发送";
    }

    /**
     * Formats a byte count with binary units and two decimals: 1536 gives 1536 / 1024 = 1.5, shown
     * as "1.50K", and 512 gives "512.00B". The "#.00" pattern drops the leading zero, which is why
     * 0 is returned as "0B" before any formatting.
     */
    private String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "K";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "G";
        }
        return fileSizeString;
    }

    private void showImage() {
        // An empty path leaves the screen open with nothing shown, while a path naming no existing
        // file closes the activity.
        if (path.equals("")) {
            return;
        }
        final File file = new File(path);
        if (file.exists()) {
            // 2 * 1024 * 1024 = 2,097,152 bytes; larger files are compressed toward that size off
            // the main thread while the wait dialog is up.
            if(file.length() > 2*1024*1024) {
                showWaitDialog();
                Tasks.executeInBackground(this, new BackgroundWork<File>() {
                    @Override
                    public File doInBackground() throws Exception {
                        return FileUtil.compressPhoto(path, 2 * 1024 * 1024);
                    }
                }, new Completion<File>() {
                    @Override
                    public void onSuccess(Context context, File result) {
                        dismissWaitDialog();
                        showImageFile(result);
                    }

                    @Override
                    public void onError(Context context, Exception e) {
                        // If compression fails, the untouched original is shown instead and the
                        // original-size box is cleared.
                        dismissWaitDialog();
                        isOri.setChecked(false);
                        showImageFile(file);
                    }
                });
            } else {
                showImageFile(file);
            }
        } else {
            finish();
        }
    }

    private void showImageFile(File file) {
        // Recorded here so the send action returns the file actually on screen, which may be the
        // compressed result rather than the original.
        path = file.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 文件为空且无法读取图片尺寸时直接关闭
        if (file.length() == 0 && options.outWidth == 0) {
            finish();
            return;
        }
        long fileSize = file.length();
        // A zero-byte file with readable dimensions gets a size estimated from its pixel count:
        // 300 x 200 gives 60000 / 3 = 20000, labelled "19.53K".
        if(fileSize == 0) {
                fileSize = options.outWidth*options.outHeight/3;
        }

        int realWidth;
        int realHeight;
        // Landscape images are fitted to the display width and all others to the display height,
        // keeping the aspect ratio; a 4000 x 3000 image on a 1080-pixel-wide display targets 1080
        // x 810.
        if (options.outWidth > options.outHeight) {
            realWidth = getWindowManager().getDefaultDisplay().getWidth();
            realHeight = options.outHeight * realWidth / options.outWidth;
        } else {
            realHeight = getWindowManager().getDefaultDisplay().getHeight();
            realWidth = options.outWidth * realHeight / options.outHeight;
        }
        // For that 4000 x 3000 example the halves are 2000 x 1500, both above 1080 x 810, so scale
        // doubles to 2; then 1000 is not above 1080, so the loop stops at 2.
        int scale = 1;
        if (options.outHeight > realHeight
                || options.outWidth > realWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / scale) > realHeight
                    && (halfWidth / scale) > realWidth) {
                scale *= 2;
            }
        }
        String fileSizeString = getFileSize(fileSize);
        isOri.setText(getString(R.string.chat_image_preview_ori) + "(" + fileSizeString + ")");

        try {
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;

            // The matrix stretches the subsampled bitmap to the target size: 1080 / (4000 / 2) =
            // 0.54, and 810 / (3000 / 2) = 0.54, for the example.
            float scaleWidth = (float) realWidth / (options.outWidth / scale);
            float scaleHeight = (float) realHeight / (options.outHeight / scale);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            // Second pass decodes pixels at 1/scale size; a null bitmap leaves the view empty
            // without any message.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if(bitmap != null) {
                // Reading EXIF data from the path can throw IOException, which is caught below and
                // reported with a toast.
                ExifInterface exifInterface = new ExifInterface(path);
                int tag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                // Only 90, 180 and 270 degree EXIF rotations are applied; other orientation values
                // leave the image as decoded.
                switch (tag) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270f);
                        break;
                }

                // Scaling and then rotation are applied in a single copy, with filtering on for
                // smoother resampling.
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                ImageView imageView = (ImageView) findViewById(com.ralrelia.common.R.id.image);
                imageView.setImageBitmap(newBitmap);
            }
        } catch (final IOException e) {
            Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_image_preview;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                // Returns RESULT_OK with the current path and whether the original-size box is
                // checked.
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("isOri", isOri.isChecked());
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    }

    @Override
    protected void initViewsAndEvents() {
        path = getIntent().getStringExtra("path");
        // The checkbox must be bound before showImage, because showImageFile writes its label and
        // the compression error path unchecks it.
        isOri = (CheckBox) findViewById(R.id.check_ori);

        showImage();
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
