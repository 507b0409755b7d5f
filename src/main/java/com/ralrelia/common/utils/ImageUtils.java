/*
 * Encodes a Bitmap as JPEG into a file. saveImageToSD writes a given bitmap at full quality into a
 * directory, creating the directory when it is missing. compressPhoto decodes an existing image
 * file and writes it back to the same path at a chosen quality. Both go through write, which opens
 * the output stream and closes it.
 */
package com.ralrelia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving bitmaps as JPEG files.
 */
public class ImageUtils {

    /** Writes the bitmap as a JPEG named fileName into the directory and returns the file. */
    public static File saveImageToSD(String dir, String fileName, Bitmap bitmap) throws IOException {
        File folder = new File(dir);
        // exists is checked first because mkdirs returns false for a directory that is already
        // there, so only a missing directory that cannot be made throws.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, fileName);
        write(bitmap, file, 100);
        return file;
    }

    /** Rewrites the image at the path as a JPEG of the given quality (0-100) and returns it. */
    public static File compressPhoto(String path, int quality) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // The whole image is decoded into memory before the same path is opened for writing, so
        // the original file is replaced by the re-encoded JPEG.
        File file = new File(path);
        write(bitmap, file, quality);
        return file;
    }

    private static void write(Bitmap bitmap, File file, int quality) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // close sits in finally so the stream is released even when compress throws.
            out.close();
        }
    }
}
