/*
 * Records microphone audio as mono 16-bit PCM at 44100 Hz and saves it as MP3 through a separate
 * encoder thread. startRecording builds the AudioRecord, initialises LAME and starts an
 * Mp3EncodeThread, then runs a reading thread that copies each buffer into the encoder's queue.
 * AudioRecord position callbacks, delivered on the encoder's looper, each encode one queued frame.
 * The reading thread and the callers share the recording, paused and errorNotified flags. When the
 * loop ends, the reader releases the AudioRecord and asks the encoder either to finish the file or
 * to abort, which deletes it.
 */
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.czt.mp3recorder.util.LameUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 录音
 *
 */
public class MP3Recorder extends core.AudioRecorderBase{
	private static final PCMFormat PCM_FORMAT = PCMFormat.PCM_16BIT;//数据格式
	private short[] readBuffer;
	private AudioRecord audioRecord = null;
	private int bufferSize;//每次采样数据长度
	private Mp3EncodeThread encodeThread;//数据转码并保存到文件中
	private Thread readThread;
	private boolean recording = false;
	private Handler errorHandler;
	private boolean paused;

	/**
	 * Number of consecutive samples folded into one volume point in updateVolumeHistory.
	 */
	private int pointSize = 300;
	private ArrayList<Short> volumeHistory;
    private int historySize;

    /**
     * Set on the first failed read so that errorHandler gets message 22 at most once; nothing in
     * this class clears it again.
     */
    private boolean errorNotified;

	//外部输入输出
	private File outputFile;


	/**
	 *
	 * 传入输出文件
	 *
	 * */
	public MP3Recorder(File outputFile){
		this.outputFile = outputFile;
	}

	private void initialize() throws IOException {
		bufferSize = AudioRecord.getMinBufferSize(44100,
				AudioFormat.CHANNEL_IN_MONO,
				PCM_FORMAT.getAudioFormat());
		int bytesPerFrame = PCM_FORMAT.getBytesPerFrame();
		int frameSize = bufferSize / bytesPerFrame;
		// Rounds the frame count up to a multiple of 160, the notification period set below. For
		// example, 1792 frames give 1792 % 160 = 32, so 128 are added, making 1920.
		if (frameSize % 160 != 0) {// Round up
			frameSize += (160 - frameSize % 160);
			bufferSize = frameSize * bytesPerFrame;
		}
		audioRecord = new AudioRecord(
				MediaRecorder.AudioSource.MIC, 44100,
				AudioFormat.CHANNEL_IN_MONO,
				PCM_FORMAT.getAudioFormat(), bufferSize);
		// Each read below asks for up to bufferSize shorts, so this array is sized to that count.
		readBuffer = new short[bufferSize];
		LameUtil.init(44100, 1, 44100,
				32, 7);
		// The encoder thread must be started before getHandler is called, because its handler is
		// created in start() and getHandler throws IllegalStateException until then.
		encodeThread = new Mp3EncodeThread(outputFile, bufferSize);
		encodeThread.start();
		audioRecord.setRecordPositionUpdateListener(encodeThread, encodeThread.getHandler());
		// Every 160 recorded frames, onPeriodicNotification runs on the encoder's looper and
		// encodes one queued frame.
		audioRecord.setPositionNotificationPeriod(160);
	}

	public void stopRecording() {

		// Clears the flags, so the read loop exits, releases the AudioRecord and tells the encoder to
		// finish, then returns once the encoder has written the whole file.
		paused = false;
		recording = false;
		try {
			if (readThread != null) {
				readThread.join();
				encodeThread.join();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}

	}

	public void startRecording() throws IOException {

		// A second call while recording is ignored, so only one reader and one encoder run at a
		// time.
		if (recording) {
			return;
		}

		recording = true;
		initialize();
		try{
			// A failure to start is only printed; the read loop then gets an error code or no data
			// and takes the error path.
			audioRecord.startRecording();
		}catch(Exception e){
			e.printStackTrace();
		}
		readThread = new Thread() {
			boolean aborted = false;

			@Override
			public void run() {
				// 设置线程优先级
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				while (recording) {
					int readSize = audioRecord.read(readBuffer, 0, bufferSize);
					// Both error codes and a read of zero or fewer samples take the same path. The
					// loop stops only when an error handler is set and has not yet been notified;
					// otherwise it keeps reading.
					if (readSize == AudioRecord.ERROR_INVALID_OPERATION ||
							readSize == AudioRecord.ERROR_BAD_VALUE) {
						if (errorHandler != null && !errorNotified) {
							errorNotified = true;
							errorHandler.sendEmptyMessage(22);
							recording = false;
							aborted = true;
						}
					} else if (readSize > 0) {
						// Audio read while paused is thrown away, not queued, so the paused span
						// is missing from the file.
						if (paused) {
							continue;
						}
						// enqueueFrame clones the buffer, so readBuffer can be overwritten by the
						// next read while the frame waits in the queue.
						encodeThread.enqueueFrame(readBuffer, readSize);
                        dispatchAudioData(readBuffer,readSize);
						updateVolumeHistory(readBuffer, readSize);
					} else {
						if (errorHandler != null && !errorNotified) {
							errorNotified = true;
							errorHandler.sendEmptyMessage(22);
							recording = false;
							aborted = true;
						}
					}
				}
				// Runs after the loop exits, whether stopRecording cleared the flag or an error
				// did; exceptions here are only printed, and encoding is still finished or aborted
				// below.
				try {
					audioRecord.stop();
					audioRecord.release();
					audioRecord = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// An aborted recording is still drained and flushed, and the encoder then deletes
				// the output file.
				if (aborted) {
					encodeThread.abortEncoding();
				} else {
					encodeThread.finishEncoding();
				}
			}
		};
		readThread.start();
	}

	public boolean isRecording() {
		return recording;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }
	/**
	 * Deletes depth-first: each child of a directory is removed before the directory itself, since
	 * an empty directory is needed for delete to succeed.
	 */
	public static void deleteRecursive( String path ){

		File file=new File(path);
		if(file.exists()){

			if(file.isFile()){
				file.delete();
			}else{
				String[]fileList=file.list();
				for(String f:fileList){

					deleteRecursive(path+File.separator+f);
				}
				file.delete();
			}
		}

	}


	//音量强度
	private void updateVolumeHistory(short[] samples, int readSize) {
		if (volumeHistory != null) {
			short max = 0;
			// Does nothing while volumeHistory is null. The read is split into readSize /
			// pointSize whole chunks; for example, 1920 samples give 6 chunks, and the last 120
			// samples are skipped. max holds the highest positive sample of the latest chunk that
			// had one and carries over otherwise; min is computed but not stored.
			for (short i = 0, j = 0; j < (readSize / pointSize); j ++,i = (short)(i + pointSize)) {
				short min = 1000;
				short peak = 0;
				for (short k = i; k < (i + pointSize); k ++) {
					if (samples[k] > peak) {
						peak = samples[k];
						max = peak;

					}else if(samples[k] < min){

						min = samples[k];
					}
				}
				// The oldest point is dropped before adding, once the list holds more than
				// historySize points.
				if (volumeHistory.size() > historySize)
					volumeHistory.remove(0);
				volumeHistory.add(max);
			}
		}
	}

}
