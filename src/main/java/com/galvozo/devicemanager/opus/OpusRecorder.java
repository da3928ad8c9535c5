/*
 * Writes incoming packets to a ".opus" file, using a background thread so that callers never wait
 * on disk writes. onDataReceived adds packets to a bounded queue, but only while the recording
 * flag is set. startRecording opens the file, sets the flag and starts a thread that takes packets
 * off the queue and writes them. stopRecording clears the flag, interrupts that thread and waits
 * up to one second for it, then closes the stream and calls the delegate's opusToWav. The start,
 * stop, write and close methods all synchronize on the instance.
 */
package com.galvozo.devicemanager.opus;

import com.galvozo.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Opus recorder, which write the raw opus data to a file directly.
 */
public class OpusRecorder {
    private static final String TAG = "OpusRecorder";

    public interface CodecDelegate {
        void opusToWav();
    }

    public final CodecDelegate codecDelegate;

    /**
     * The queue holds at most 5000 packets, so memory stays bounded when the storage thread falls
     * behind.
     */
    public final LinkedBlockingQueue<byte[]> packetQueue = new LinkedBlockingQueue<>(5000);
    /**
     * Caller threads and the storage thread both read this flag; it is set only after the stream
     * is open.
     */
    public final AtomicBoolean recording = new AtomicBoolean(false);
    public BufferedOutputStream outputStream;
    public Thread storageThread;
    public File outputFile;

    public OpusRecorder(CodecDelegate codecDelegate) {
        this.codecDelegate = codecDelegate;
    }

    public void onDataReceived(byte[] data) {
        if (recording.get()) {
            try {
                // Blocks the caller for at most 50 ms per packet; after that the packet is dropped
                // and only logged.
                if (!packetQueue.offer(data, 50, TimeUnit.MILLISECONDS)) {
                    Logger.i(TAG, "Opus data queue is full, dropping packet");
                }
            } catch (Exception e) {
                Logger.i(TAG, "Failed to process opus packet", e);
            }
        }
    }

    /**
     * Throws IllegalStateException if a recording is already running. The file is opened without
     * append, so an existing file is overwritten; for example, dir "/x" and filename "a" write to
     * "/x/a.opus".
     */
    public synchronized void startRecording(File outputDir, String filename) throws IOException {
        if (recording.get()) {
            throw new IllegalStateException("Recording is already running");
        }
        outputFile = new File(outputDir, filename + ".opus");
        outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
        recording.set(true);

        storageThread = new Thread(this::runStorageLoop, "OpusStorageThread");
        storageThread.start();
    }

    public synchronized void stopRecording() {
        if (!recording.get()) {
            return;
        }
        Logger.i(TAG, "Stop Record");
        // Clearing the flag first stops new packets from being queued and lets the loop end once
        // the queue is empty.
        recording.set(false);
        try {
            if (storageThread != null) {
                storageThread.interrupt();
                storageThread.join(1000);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status for the caller; the finally block still closes the
            // stream and runs the conversion.
            Thread.currentThread().interrupt();
        } finally {
            closeStream();
            codecDelegate.opusToWav();
        }
    }

    public final void runStorageLoop() {
        try {
            // Keeps draining packets that are already queued after recording stops, until the
            // queue is empty or the thread is interrupted.
            while (recording.get() || !packetQueue.isEmpty()) {
                // The 100 ms timeout lets the loop check the flag again while no packets arrive.
                byte[] data = packetQueue.poll(100, TimeUnit.MILLISECONDS);
                if (data != null) {
                    writeBytes(data);
                }
            }
        } catch (InterruptedException e) {
            Logger.i(TAG, "Storage thread interrupted");
        } catch (IOException e) {
            Logger.i(TAG, "File write error", e);
        } finally {
            closeStream();
        }
    }

    public final synchronized void writeBytes(byte[] data) throws IOException {
        OutputStream stream = outputStream;
        if (stream != null) {
            stream.write(data);
            // Flushing after each packet puts it in the file at once instead of leaving it in the
            // buffer.
            outputStream.flush();
        }
    }

    /**
     * Both the storage thread's finally block and stopRecording call this, so it can run twice in
     * one session.
     */
    public final synchronized void closeStream() {
        try {
            OutputStream stream = outputStream;
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            Logger.i(TAG, "Failed to close output stream", e);
        }
    }
}
