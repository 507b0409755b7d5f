// Stand-in for the mp3recorder library's PCM sample format (the library is not served).
package com.czt.mp3recorder;

import android.media.AudioFormat;

/** The PCM sample format the recorder reads, with its size per frame. */
public enum PCMFormat {
    /**
     * Only the 16-bit format exists here; the library also has PCM_8BIT.
     */
    PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

    private final int bytesPerFrame;
    private final int audioFormat;

    PCMFormat(int bytesPerFrame, int audioFormat) {
        this.bytesPerFrame = bytesPerFrame;
        this.audioFormat = audioFormat;
    }

    public int getBytesPerFrame() {
        return bytesPerFrame;
    }

    public int getAudioFormat() {
        return audioFormat;
    }
}
