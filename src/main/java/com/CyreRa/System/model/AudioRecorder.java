package com.CyreRa.System.model;

import android.media.MediaRecorder;
import android.os.Environment;

// Records the microphone as AMR-NB into a file in the external storage root.
public class AudioRecorder {
	private MediaRecorder recorder;

	public void startRecording(String fileName) {
		stopRecording();
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(Environment.getExternalStorageDirectory() + "/" + fileName);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
		}
	}

	// Safe to call when nothing is recording. stop() throws when no audio was taken yet.
	public void stopRecording() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		recorder.release();
		recorder = null;
	}

	// The recorder's 0..32767 peak scaled to 0..12; 0 when idle.
	public double getMaxAmplitude() {
		if (recorder == null) {
			return 0;
		}
		try {
			return recorder.getMaxAmplitude() / 2730.0;
		} catch (Exception e) {
			return 0;
		}
	}
}
