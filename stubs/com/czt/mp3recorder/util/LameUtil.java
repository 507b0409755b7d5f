// Stand-in for the native LAME MP3 encoder (LameUtil): writes the PCM samples as they are, no real MP3.
package com.czt.mp3recorder.util;

public class LameUtil {
    private static boolean initialized;

    /**
     * Every argument is ignored here, while the LAME encoder takes its rates, bitrate and quality
     * from them.
     */
    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
        initialized = true;
    }

    /**
     * Copies the left channel's first samples into mp3buf as 16-bit little-endian PCM (as many as
     * fit) and returns the byte count; -1 before init.
     */
    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        if (!initialized) {
            return -1;
        }
        int count = Math.min(Math.min(samples, bufferLeft.length), mp3buf.length / 2);
        for (int i = 0; i < count; i++) {
            mp3buf[2 * i] = (byte) bufferLeft[i];
            mp3buf[2 * i + 1] = (byte) (bufferLeft[i] >> 8);
        }
        return count * 2;
    }

    /** Nothing is held back between calls, so there is nothing to flush. */
    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
        initialized = false;
    }
}
