/*
 * Runs under Robolectric and checks createQrcode through the bitmaps it returns. With a border
 * argument of 1000 the bitmap keeps the requested 300-pixel width, and with 4 it comes out
 * narrower. In the narrower bitmap the pixel at (4,4) is opaque black and the one at (3,3) is 0,
 * fully transparent. Null content gives null.
 */
package com.valrivio.seller.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void qrCodeIsCroppedToTheGivenBorder() throws Exception {
        Bitmap full = QrCodeUtils.createQrcode("http://127.0.0.1/store/1", 300, 1000);
        Bitmap cropped = QrCodeUtils.createQrcode("http://127.0.0.1/store/1", 300, 4);
        assertEquals(300, full.getWidth());
        assertTrue(cropped.getWidth() < 300);
        // the first dark module stands right after the 4-pixel border
        assertEquals(0xFF000000, cropped.getPixel(4, 4));
        assertEquals(0, cropped.getPixel(3, 3));
        assertNull(QrCodeUtils.createQrcode(null, 300, 4));
    }
}
