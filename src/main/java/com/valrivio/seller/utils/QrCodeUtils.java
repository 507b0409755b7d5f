/*
 * Encodes a string as a UTF-8 QR code and turns the module matrix into a Bitmap. Dark modules
 * become opaque black and all other pixels stay transparent. It then crops the surrounding margin
 * down to imageBorder pixels.
 */
package com.valrivio.seller.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrCodeUtils {
	private static final int BLACK = 0xFF000000;

	public static Bitmap createQrcode(String url, int qrWidthHeight,
			int imageBorder) throws WriterException {
		if (url == null)
			return null;
		Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
		BitMatrix matrix = new MultiFormatWriter().encode(url,
				BarcodeFormat.QR_CODE, qrWidthHeight, qrWidthHeight, hst);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// The array starts as zeros, which ARGB_8888 reads as fully transparent, so only dark
		// modules need writing.
		int[] pixels = new int[width * height];
		int minX = 0;
		int minY = 0;
		boolean flag = false;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					// In row-major order, the first dark pixel found is the top-left corner of the
					// QR finder pattern, which gives the quiet-zone width.
					if (!flag) {
						minX = x;
						minY = y;
						flag = true;
					}
					pixels[y * width + x] = BLACK;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		// 裁掉多余的白边，只保留 imageBorder 宽度的边距
		if (minX > imageBorder) {
			int tempX = minX - imageBorder;
			int tempY = minY - imageBorder;
			if (tempX >= 0 && tempY >= 0) {
				bitmap = Bitmap.createBitmap(bitmap, tempX, tempY, width
						- tempX * 2, height - tempY * 2);
			}
		}
		return bitmap;
	}
}
