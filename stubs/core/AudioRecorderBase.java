// Stand-in for the recorder base class of the (unserved) audio library: hands each block of recorded samples to its listener.
package core;

/**
 * Base of the MP3 recorder. A subclass passes each block of samples it reads to
 * {@link #dispatchAudioData}; nothing in the app listens to them, so they go nowhere.
 */
public abstract class AudioRecorderBase {

    /** Called by the recorder with each block of samples it has read. */
    protected void dispatchAudioData(short[] data, int size) {
    }
}
