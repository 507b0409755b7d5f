/*
 * Stateless static helpers that read app-wide singletons such as AppContext and UserInfo. They
 * cover toasts posted through HandlerUtils, image URL completion against
 * NetConfig.REMOTE_IMAGE_URL, and showing or hiding the soft keyboard. Others convert fen to yuan
 * and back and format dates, ages and durations. The rest build a device identifier from Build
 * fields, pick display names, mask account numbers and save JPEGs with stepwise compression.
 */
package com.valrivio.seller.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrelia.common.utils.HandlerUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.net.NetConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 通用工具类
 */
public class Utils {

    /**
     * 显示Toast，可在任意线程调用
     */
    public static void showToast(final String msg) {
        // When StringUtils.isEmpty reports the message empty, nothing is posted.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(AppContext.getAppContext(), msg);
            }
        });
    }

    /**
     * 显示提示，duration 为毫秒，超过 2000 毫秒的显示为长提示
     */
    public static void showToast(final String msg, final int duration) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // duration only picks between the two toast lengths: 2000 gives LENGTH_SHORT, 2001
                // gives LENGTH_LONG.
                Toast.makeText(AppContext.getAppContext(), msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(int resId) {
        // Goes through the checked overload, so an empty resource string shows no toast.
        showToast(AppContext.getAppContext().getString(resId));
    }

    /**
     * 图片地址：相对路径补全为图片服务器地址
     */
    public static String checkUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            // Empty input gives "" rather than the bare server prefix.
            return "";
        }
        // Absolute http, https and file URLs are returned unchanged.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return url;
        }
        // Exactly one slash joins the parts: "a.jpg" and "/a.jpg" both become the prefix followed
        // by "/a.jpg".
        return NetConfig.REMOTE_IMAGE_URL + (url.startsWith("/") ? "" : "/") + url;
    }

    public static void openKeybord(EditText editText, Context context) {
        // The field is focused first, because the input method is shown for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the field's window token, so any view in the same window works; flags 0 hide
        // unconditionally.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 分转元，保留两位小数
     */
    public static String fenToYuan(Integer fen) {
        // A null amount counts as 0 and formats as "0.00".
        int value = fen == null ? 0 : fen;
        // The sign is added separately from the absolute value: 12345 gives "123.45" and -5 gives
        // "-0.05".
        return String.format(Locale.ENGLISH, "%s%d.%02d", value < 0 ? "-" : "", Math.abs(value) / 100, Math.abs(value) % 100);
    }

    /**
     * 元转分
     */
    public static int yuanToFen(float yuan) {
        // Rounds to the nearest fen, e.g. 1.5 becomes 150.
        return Math.round(yuan * 100);
    }

    /**
     * 由出生日期(yyyy-MM-dd)计算周岁
     */
    public static int getAgeFromBirthTime(String birthDate) {
        if (StringUtils.isEmpty(birthDate)) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        try {
            // Text that cannot be parsed as yyyy-MM-dd gives an age of 0.
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthDate));
        } catch (ParseException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        // Year difference, minus one while this year's day-of-year is still before the birth
        // day-of-year: birth year two years back and birthday not yet reached gives 1.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // Birth dates in the future give 0 instead of a negative age.
        return age < 0 ? 0 : age;
    }

    /**
     * 日期转为 yyyy-MM-dd HH:mm
     */
    public static String dateToStr2(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(date);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 由设备信息生成的设备标识
     */
    public static String getUniquePsuedoID() {
        String devId = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        // Built from hashes of Build fields, so the same device build always yields the same
        // value; String.valueOf turns a null FINGERPRINT into "null" before hashing.
        return new UUID(devId.hashCode(), String.valueOf(Build.FINGERPRINT).hashCode()).toString();
    }

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 患者显示名：有备注名用备注名，否则用昵称
     */
    public static String getPatientDisplayName(UserVo userVo) {
        if (userVo == null) {
            return "";
        }
        // A non-empty remark name wins; otherwise the nickname is passed through
        // StringUtils.noNull.
        if (!StringUtils.isEmpty(userVo.getRemarkName())) {
            return userVo.getRemarkName();
        }
        return StringUtils.noNull(userVo.getNickName());
    }

    public static String getRealName() {
        return StringUtils.noNull(UserInfo.getInstance().getRealName());
    }

    /**
     * 秒数转为 mm:ss，超过一小时为 HH:mm:ss
     */
    public static String getSecondsToTime(long seconds) {
        // 3725 seconds splits into 1 h, 2 min, 5 s and gives "01:02:05"; 125 gives "02:05".
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minute, second);
    }

    /**
     * 去掉特殊字符，只留汉字、字母和数字
     */
    public static String replaceSpecStr(String str) {
        if (str == null) {
            return "";
        }
        // Keeps only CJK ideographs in U+4E00–U+9FA5, ASCII letters and digits, so "ab-1 c!"
        // becomes "ab1c".
        return str.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9]", "").trim();
    }

    /**
     * 手机号中间四位隐藏
     */
    public static String setAccountGone(String account) {
        if (account == null || account.length() < 11) {
            // null and strings shorter than 11 characters are returned unchanged.
            return account;
        }
        // Keeps the first three characters and everything from index 7: "12345678901" becomes
        // "123****8901".
        return account.substring(0, 3) + "****" + account.substring(7);
    }

    /**
     * 保存图片为JPG，压缩到不超过maxSizeKb
     */
    public static File saveImageToSD(String dir, String fileName, Bitmap bitmap, int maxSizeKb) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 per pass down to 10; a file still over maxSizeKb at quality 10 is
        // written anyway.
        while (out.size() > maxSizeKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File folder = new File(dir);
        // Creates any missing parent folders; failure to create them raises IOException before any
        // file is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, fileName);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            out.writeTo(fos);
        } finally {
            // Closed in finally so the file handle is released even when the write fails.
            fos.close();
        }
        return file;
    }
}
