/*
 * Encodes queued PCM frames to MP3 with LameUtil on its own HandlerThread and writes the bytes to
 * a stream opened in the constructor. The reading thread calls enqueueFrame, and each AudioRecord
 * periodic notification, handled on this thread's looper, encodes one frame in FIFO order. A
 * finish or abort message drains what is left, flushes LAME, closes the stream and quits the
 * looper; abort also deletes the file. start() must run before getHandler, finishEncoding or
 * abortEncoding.
 */
package com.czt.mp3recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.czt.mp3recorder.util.LameUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 将PCM数据转码为mp3并写入文件
 */
public class Mp3EncodeThread extends HandlerThread implements AudioRecord.OnRecordPositionUpdateListener {
    private String outputPath;
    private FileOutputStream outputStream;
    private byte[] mp3Buffer;
    /**
     * A synchronized list, because the reading thread adds frames while this thread removes them.
     */
    private List<PcmFrame> frameQueue = Collections.synchronizedList(new ArrayList<PcmFrame>());
    private EncodeHandler encodeHandler;

    public Mp3EncodeThread(File outputFile, int bufferSize) throws FileNotFoundException {
        super("DataEncodeThread");
        // Opening the stream creates or truncates the file now; a FileNotFoundException reaches
        // the caller through MP3Recorder.initialize.
        outputStream = new FileOutputStream(outputFile);
        outputPath = outputFile.getAbsolutePath();
        // Output buffer sized from the input size; for bufferSize 3840 it is 7200 + 3840 * 2 *
        // 1.25 = 16800 bytes.
        mp3Buffer = new byte[(int) (7200 + bufferSize * 2 * 1.25)];
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        // Encodes at most one frame per notification; frames left in the queue are drained when
        // finishing or aborting.
        encodeNextFrame();
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {

    }

    @Override
    public synchronized void start() {
        super.start();
        // The handler is created only after super.start(), so getLooper() returns this thread's
        // looper and messages run on this thread.
        encodeHandler = new EncodeHandler(getLooper(), this);
    }

    public Handler getHandler() {
        checkHandler();
        return encodeHandler;
    }

    private void checkHandler() {
        if (encodeHandler == null) {
            throw new IllegalStateException();
        }
    }

    public void abortEncoding() {
        checkHandler();
        encodeHandler.sendEmptyMessage(EncodeHandler.MSG_ABORT);
    }

    public void finishEncoding() {
        checkHandler();
        encodeHandler.sendEmptyMessage(EncodeHandler.MSG_FINISH);
    }

    public void enqueueFrame(short[] pcmBuffer, int readSize) {
        frameQueue.add(new PcmFrame(pcmBuffer, readSize));
    }

    /**
     * 编码下一帧并返回编码前的采样数量.
     *
     * @return 0表示没有帧可供编码.
     */
    private int encodeNextFrame() {
        // Takes the oldest frame first so the MP3 keeps recording order. It returns the sample
        // count, or 0 when the queue is empty, which ends the drain loops in EncodeHandler.
        if (frameQueue.size() > 0) {
            PcmFrame frame = frameQueue.remove(0);
            short[] pcm = frame.getSamples();
            int length = frame.getLength();
            // The same mono samples are passed as both the left and right input.
            int encodedBytes = LameUtil.encode(pcm, pcm, length, mp3Buffer);
            if (encodedBytes > 0) {
                try {
                    // A write failure is only printed; the frame has already left the queue, so
                    // its audio is lost.
                    outputStream.write(mp3Buffer, 0, encodedBytes);// 将MP3结果写入文件
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return length;
        }
        return 0;
    }

    private void flushAndClose() {
        // The final bytes are written, then the stream is closed and LAME released, all inside the
        // flushResult > 0 branch.
        int flushResult = LameUtil.flush(mp3Buffer);
        if (flushResult > 0) {
            try {
                outputStream.write(mp3Buffer, 0, flushResult);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                LameUtil.close();
            }
        }
    }

    private class PcmFrame {
        private short[] samples;
        private int length;

        public PcmFrame(short[] pcmBuffer, int readSize) {
            // Copies the buffer because the caller reuses its array for the next read.
            samples = pcmBuffer.clone();
            length = readSize;
        }

        public short[] getSamples() {
            return samples;
        }

        public int getLength() {
          return length;
        }
    }

    private static class EncodeHandler extends Handler {
        public static final int MSG_FINISH = 1;
        public static final int MSG_ABORT = 2;
        private Mp3EncodeThread encoder;

        public EncodeHandler(Looper looper, Mp3EncodeThread encoder) {
            super(looper);
            this.encoder = encoder;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FINISH:
                    // Drains every queued frame, then drops pending messages so no later message
                    // touches the closed stream, flushes and stops the looper.
                    while (encoder.encodeNextFrame() > 0 ) {}
                    removeCallbacksAndMessages(null);
                    encoder.flushAndClose();
                    getLooper().quit();
                    break;
                case MSG_ABORT:
                    while (encoder.encodeNextFrame() > 0 ) {}
                    removeCallbacksAndMessages(null);
                    encoder.flushAndClose();
                    getLooper().quit();
                    // The current message still finishes after quit(), so the file is deleted
                    // after it has been closed.
                    MP3Recorder.deleteRecursive(encoder.outputPath);
                    break;
            }
        }
    }
}
