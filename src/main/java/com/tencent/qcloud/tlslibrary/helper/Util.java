/*
 * Holds static helpers only, and the private constructor blocks instances; showToast shows text
 * briefly.
 */
package com.tencent.qcloud.tlslibrary.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * 界面小工具
 */
public class Util {

    private Util() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
