/*
 * Records voice messages to one cached temp.mp3 file with MP3Recorder. startRecording deletes the
 * old file, starts a fresh recorder and reports through OnRecordPermissionListener whether
 * recording works. stopRecording notes the elapsed time and ends the recorder. getData and
 * getFilePath then read the result back. The listener is called without a null check, so it must
 * be set before startRecording.
 */
package com.valrivio.seller.logic.timchat.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;
import com.valrivio.seller.listener.OnRecordPermissionListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音管理类
 */
public class RecorderManager {

    private static final String TAG = "RecorderManager";

    /**
     * Upper bound in seconds that getTimeInterval reports, whatever the real elapsed time.
     */
    public static final int MAX_TIME = 45;
    private MP3Recorder mRecorder;
    private boolean isRecording;// 标识是否正在录音
    private String mFileName = null;
    private long startTime;
    /**
     * Milliseconds between startRecording and stopRecording.
     */
    private long timeInterval;// 记录录音时长
    private OnRecordPermissionListener listener;
    /**
     * Starts true and is set false by any recorder error or start failure, then true again on a
     * successful start.
     */
    private boolean hasPermission = true;


    public RecorderManager() {
        // Every instance writes to the same cache file name, so a new recording overwrites the
        // previous one.
        mFileName = FileUtil.getCacheFilePath("temp.mp3");
    }


    private void deleteTempFile() {
        File file = new File(mFileName);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * 读文件为字节流
     */
    private static byte[] readFile(File file) throws IOException {
        // Open file
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Get and check length
            long longlength = f.length();
            // Example: a 3 GB file does not survive the cast to int, the values differ, and an
            // IOException is thrown instead of allocating a wrong-sized array.
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            // Read file and return data
            byte[] data = new byte[length];
            // readFully keeps reading until the array is full or throws EOFException if the file
            // shrank.
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }


    public byte[] getData() {
        if (mFileName == null) {
            return null;
        }
        try {
            return readFile(new File(mFileName));
        } catch (IOException e) {
            Log.e(TAG, "read file error" + e);
        }
        return null;
    }

    public String getFilePath() {
        return mFileName;
    }

    public long getTimeInterval() {
        // Whole seconds, rounded down and capped: 9,999 ms gives 9 and 47,300 ms gives 45.
        long interval = timeInterval / 1000;
        return interval > MAX_TIME ? MAX_TIME : interval;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setOnRecordPermissionListener(OnRecordPermissionListener onRecordPermissionListener) {
        this.listener = onRecordPermissionListener;
    }

    public void startRecording() {
        if (mFileName == null) {
            return;
        }
        // Calling start while already recording stops the old recorder first, so only one writes
        // to the file.
        if (isRecording && mRecorder != null) {
            mRecorder.setPaused(false);
            mRecorder.stopRecording();
            mRecorder = null;
        }
        // Removes the previous recording so the new file starts empty.
        deleteTempFile();
        startTime = System.currentTimeMillis();

        Log.e(TAG, "mFileName = " + mFileName);
        mRecorder = new MP3Recorder(new File(mFileName));
        // The no-argument Handler binds to the calling thread's Looper, so startRecording must run
        // on a thread that has one, such as the main thread.
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 录音器报告录音失败，视为没有录音权限
                if (msg.what == 22) {
                    hasPermission = false;
                    listener.onPermission(hasPermission);
                }
            }
        });
        try {
            mRecorder.startRecording();
            isRecording = true;
            hasPermission = true;
            listener.onPermission(hasPermission);
        } catch (Exception e) {
            e.printStackTrace();
            hasPermission = false;
            listener.onPermission(hasPermission);
            Log.e(TAG, "录音出现异常");
            // Stops a recorder that did start before failing, then deletes its partial file.
            if (mRecorder != null && mRecorder.isRecording()) {
                mRecorder.stopRecording();
            }
            deleteTempFile();
        }
    }

    public void stopRecording() {
        if (mFileName == null) {
            return;
        }
        // Measured before stopping; if start was never called startTime is 0, the interval is huge
        // and getTimeInterval reports 45.
        timeInterval = System.currentTimeMillis() - startTime;
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPaused(false);
            mRecorder.stopRecording();
        }
        // Cleared even when the recorder was not running, so the next startRecording always builds
        // a new one.
        mRecorder = null;
        isRecording = false;
    }
}
