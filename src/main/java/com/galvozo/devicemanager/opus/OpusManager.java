/*
 * Passes Opus packets from device notifications to a recorder and, on the recorder's request,
 * decodes the saved file to WAV. Each notification refreshes the packet byte size and the TOC
 * parsed from the first packet byte. Packets are forwarded only while isRecording is set.
 * startRecording stores outputDir and fileName, which opusToWav later uses to find name.opus and
 * write name_dec.wav. Decoding runs on a new thread, and its result callbacks are posted to the
 * main looper.
 */
package com.galvozo.devicemanager.opus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.data.OpusRecord;
import com.galvozo.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class OpusManager implements DeviceCommManager.NotificationCallback<OpusRecord>, OpusRecorder.CodecDelegate{
    public final OpusRecorder recorder;
    /**
     * Set only after the recorder has started, so no packets reach a recorder that failed to open.
     */
    public final AtomicBoolean isRecording = new AtomicBoolean(false);
    public final Context context;

    public File outputDir;
    public String fileName;

    public final EventListener listener;
    /**
     * The decoding parameters come from the last TOC and frame size seen, so at least one
     * notification must arrive before opusToWav runs.
     */
    public OpusTocParser.OpusToc currentToc;
    public byte opusFrameSize;
    public OpusManager(Context context, EventListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.recorder = new OpusRecorder(this);
    }

    public interface EventListener{
        void onOpusReceiving();
        void onOpusWaiting();
        void onOpusCodecSuccess();
        void onOpusCodecFail();
    }

    @Override
    public void onReceiveNotification(OpusRecord record) {
        // A null or empty record is reported to the listener as a codec failure but does not stop
        // recording.
        if (record == null || record.opusData == null || record.opusData.length == 0) {
            Logger.w("OpusManager", "Received invalid Opus record");
            listener.onOpusCodecFail();
            return;
        }
        if (opusFrameSize != record.opusFrameSize) {
            opusFrameSize = record.opusFrameSize;
        }

        // The TOC is reparsed only when the first byte changes, so a steady stream parses it once.
        if (currentToc == null || currentToc.toc != record.opusData[0]) {
            currentToc = OpusTocParser.parse(record.opusData[0]);
        }

        if (isRecording.get() == true) {
            recorder.onDataReceived(record.opusData);
        }
    }

    /**
     * Prefers the external files directory named opus and falls back to internal storage when that
     * one is unavailable or cannot be created. Throws IllegalStateException only when the internal
     * directory cannot be created either.
     */
    public static File getOrCreateOpusStorageDir(Context context) {

        File opusDir = context.getExternalFilesDir("opus");
        if (opusDir != null && !opusDir.exists()) {
            if (opusDir.mkdirs()) {
                Logger.d("Created external opus directory: %s", opusDir.getAbsolutePath());
            } else {
                Logger.w("OpusManager", "Failed to create external opus directory, fallback to internal storage");
                opusDir = null;
            }
        }

        if (opusDir == null) {
            opusDir = new File(context.getFilesDir(), "opus");
            if (!opusDir.exists() && !opusDir.mkdirs()) {
                // 内部存储也失败时抛出异常
                Logger.i("Failed to create internal opus directory: %s", opusDir.getAbsolutePath());
                throw new IllegalStateException("Cannot create opus storage directory");
            }
            Logger.d("Using internal opus directory: %s", opusDir.getAbsolutePath());
        }
        return opusDir;
    }

    @Override
    public void opusToWav() {
        // Uses the directory and name saved by startRecording; both are null if recording was
        // never started.
        File opusFile = new File(outputDir, fileName + ".opus");
        File decFile = new File(outputDir, fileName + "_dec.wav");
        // Decoding and file I/O run off the caller's thread, and the thread is not tracked or
        // joined.
        new Thread(() -> decodeToWavFile(opusFile, decFile)).start();
    }

    public final void decodeToWavFile(File opusFile, File decFile) {
        try {
            // The frameSize argument is kHz times channels times frame milliseconds: 16000 Hz mono
            // at 20 ms gives 16 × 1 × 20 = 320. opusFrameSize becomes maxFrameSize, the bytes read
            // per packet.
            boolean res = OpusCodec.decodeToWav(opusFile, currentToc.bandwidth.getSampleRate(), currentToc.isStereo ? 2 : 1,
                    opusFrameSize, currentToc.bandwidth.getSampleRate()/1000*(currentToc.isStereo ? 2 : 1)*currentToc.frameLengthMs, decFile.getAbsolutePath());
            Logger.d("OpusManager", "opuscodec: " + res);

            Logger.i("OpusManager", String.format(Locale.US, "Opus Decoding Parameters:\n" +
                            "Input: %s\n" +
                            "Sample Rate: %d Hz\n" +
                            "Channels: %s\n" +
                            "Frame Size(byte): %d \n" +
                            "Decoded Frame Size(short): %d\n" +
                            "Output: %s",
                    opusFile.getAbsolutePath(),
                    currentToc.bandwidth.getSampleRate(),
                    currentToc.isStereo ? "Stereo (2ch)" : "Mono (1ch)",
                    opusFrameSize,
                    currentToc.bandwidth.getSampleRate()/1000*(currentToc.isStereo ? 2 : 1)*currentToc.frameLengthMs,
                    decFile.getAbsolutePath()));

            // Posting to the main looper runs the listener callbacks on the UI thread. On an
            // exception only a log entry is written and no callback fires.
            new Handler(Looper.getMainLooper()).post(() -> notifyCodecResult(res));
        } catch (Exception e) {
            Logger.i("OpusManager", "error: ", e);
        }
    }

    public final void notifyCodecResult(boolean res) {
        if (res) {
            listener.onOpusCodecSuccess();
        } else {
            listener.onOpusCodecFail();
        }
        // onOpusWaiting follows every result, success or failure.
        listener.onOpusWaiting();
    }


    public void startRecording(String savePath, String fileName) {
        try {
            // A null or empty path selects the default storage directory.
            File storageDir = (savePath == null || savePath.equals("")) ?
                    getOrCreateOpusStorageDir(context) : new File(savePath);
            this.outputDir = storageDir;
            this.fileName = fileName;
            recorder.startRecording(storageDir, fileName);
            isRecording.set(true);
            listener.onOpusReceiving();
            Logger.i("OpusManager", "Opus recording started");
        } catch (IOException e) {
            Logger.i("OpusManager", "Failed to start opus recording", e);
            listener.onOpusCodecFail();
        }
    }

    public void stopRecording() {
        // Calling this while not recording does nothing.
        if (isRecording.get()) {
            recorder.stopRecording();
            isRecording.set(false);
            Logger.i("OpusManager", "Opus recording stopped");
        }
    }
}
