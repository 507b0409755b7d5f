/*
 * Probes the microphone by opening a short-lived AudioRecord at 44.1 kHz mono 16-bit. It starts
 * recording, checks that the recorder really entered the recording state, then stops and releases
 * it.
 */
package com.tencent.qcloud.presentation.ui;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 录音检测：有些系统不弹权限框却录不了音，开始录音前先试着打开麦克风
 */
public class AudioRecordManager {

    private static final int SAMPLE_RATE = 44100;

    private AudioRecordManager() {
    }

    /**
     * 麦克风能否开始录音
     */
    public static boolean checkRecordAudio(Activity activity) {
        // Smallest buffer the platform accepts for this rate and format.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
            // Checks the real state, because starting can return normally without recording.
            boolean recording = audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            audioRecord.stop();
            return recording;
        } catch (Exception e) {
            return false;
        } finally {
            // Releases on every path, including exceptions, so the microphone is not left held.
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }
}
