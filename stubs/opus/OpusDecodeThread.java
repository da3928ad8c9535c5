// Stand-in for the JieLi audio-decode library (jl_audio_decode; vendor library, not served by any registry), written from its callers.
// It decodes with Concentus, a pure-Java Opus codec.
package opus;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.jieli.jl_audio_decode.opus.model.OpusOption;

import decoding.DecodeResultHandler;

import io.github.jaredmdobson.concentus.OpusDecoder;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Decodes the Opus data written to {@link #queue}, in order, to PCM for the result handler. While
 * the queue is empty it waits on the queue with {@link #isWaiting} set; a writer that finds it
 * set wakes it with notifyAll on the queue.
 */
public final class OpusDecodeThread extends Thread {
    public final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    public volatile boolean isWaiting;
    private final OpusManager manager;
    private final OnDecodeStreamCallback callback;
    private final DecodeResultHandler handler;

    public OpusDecodeThread(OpusManager manager, OnDecodeStreamCallback callback, DecodeResultHandler handler) {
        super("OpusDecodeThread");
        this.manager = manager;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        OpusOption option = manager.getOption();
        OpusDecoder decoder;
        try {
            decoder = new OpusDecoder(option.getSampleRate(), option.getChannel());
        } catch (Exception e) {
            handler.onError(-1001, "Opus decoder init failed: " + e.getMessage());
            return;
        }
        // Up to 120 ms per packet, 16-bit samples.
        int maxFrame = option.getSampleRate() * 120 / 1000;
        byte[] out = new byte[maxFrame * option.getChannel() * 2];
        while (!isInterrupted()) {
            byte[] data;
            synchronized (queue) {
                data = queue.poll();
                if (data == null) {
                    isWaiting = true;
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                        return;
                    } finally {
                        isWaiting = false;
                    }
                    continue;
                }
            }
            int size = option.isHasHead() ? data.length : Math.max(1, option.getPacketSize());
            for (int offset = 0; offset < data.length; offset += size) {
                int length = Math.min(size, data.length - offset);
                try {
                    int samples = decoder.decode(data, offset, length, out, 0, maxFrame, false);
                    if (samples > 0) handler.onDecoded(Arrays.copyOf(out, samples * option.getChannel() * 2));
                } catch (Exception e) {
                    handler.onError(-1002, "Opus decode failed: " + e.getMessage());
                }
            }
        }
    }
}
