/*
 * Static file helpers for chat. They build cache paths under the app cache directory, create
 * temporary photo files under the app's external pictures directory, resolve a picked Uri to a
 * path, shrink a photo to a byte limit, and read or write files in a public directory. Failures
 * mostly come back as null; compressPhoto instead throws IOException.
 */
package com.valrivio.seller.logic.timchat.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.valrivio.seller.app.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天用到的文件工具：缓存文件、临时照片、选中文件的路径、图片压缩和保存到公共目录
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    public enum FileType {
        IMG,
    }

    private FileUtil() {
    }

    /**
     * 应用缓存目录里的文件路径
     */
    public static String getCacheFilePath(String fileName) {
        return new File(AppContext.getAppContext().getCacheDir(), fileName).getAbsolutePath();
    }

    /**
     * 新建一个拍照用的临时文件，失败时返回null
     */
    public static File getTempFile(FileType type) {
        // The timestamp only prefixes the name; createTempFile adds generated characters, so two
        // calls in the same second still get different files.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File dir = AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Returns null when external storage is unavailable, or when the directory is missing and
        // cannot be created.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        try {
            return File.createTempFile("IMG_" + time, ".jpg", dir);
        } catch (IOException e) {
            Log.e(TAG, "create temp file failed", e);
            return null;
        }
    }

    /**
     * 选中内容的本地路径：file地址直接取路径，content地址查媒体库；查不到时返回null
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // content Uris are resolved through the DATA column, and a cursor with no rows gives null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 把图片压成不超过maxSize字节的JPEG，写到缓存目录
     */
    public static File compressPhoto(String path, long maxSize) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality starts at 90 and drops by 10 while the output exceeds maxSize, with a floor of
        // 10. For example, 900 KB at quality 90 with a 500 KB limit retries at 80, 70 and so on
        // until it fits; at quality 10 the result is written even if it is still too large.
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSize && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The cache name depends only on the source file name, so compressing the same source
        // twice overwrites the same cache file.
        File file = new File(getCacheFilePath("compress_" + new File(path).getName()));
        FileOutputStream fos = new FileOutputStream(file);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return file;
    }

    /**
     * 公共目录（如下载）里是否已有该文件
     */
    public static boolean isFileExist(String fileName, String type) {
        return new File(Environment.getExternalStoragePublicDirectory(type), fileName).exists();
    }

    /**
     * 把数据写成公共目录里的文件，失败时返回null
     */
    public static File createFile(byte[] data, String fileName, String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        // If the directory is missing and cannot be created, the method returns null before any
        // write is attempted.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // An existing file with this name is overwritten; FileMessage calls isFileExist
                // beforehand to avoid that.
                fos.write(data);
            } finally {
                fos.close();
            }
            return file;
        } catch (IOException e) {
            Log.e(TAG, "create file failed", e);
            return null;
        }
    }
}
