/*
 * Splits raw device bytes into frames and rebuilds multi-frame responses and notifications on a
 * dedicated worker thread. enqueue posts the bytes as a TaskRunnable to the worker looper, which
 * calls parseFrames, so batches are parsed in posting order away from the caller's thread. Each
 * frame is a 5-byte header followed by a payload. The parser tracks a rolling 4-bit frame sequence
 * in sequence and keeps any partial message in the ResponseAssembler. Results and errors leave as
 * Messages: what 0 carries a Response, what 1 a Notification, and what 2 an error whose code is in
 * arg1.
 */
package com.galvozo.devicemanager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.galvozo.devicemanager.cmd.Notification;
import com.galvozo.devicemanager.cmd.Response;
import com.galvozo.log.Logger;
import com.galvozo.utils.ParserUtils;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * <h1>数据帧解析和会话解析</h1>
 * <h2>指令/事件解析</h2>
 * <pre>{@code
 * |cmdType          |direction                                               |
 * |-----------------|--------------------------------------------------------|
 * |2                |Value 2 indicate it is a response from the device       |
 * |-----------------|--------------------------------------------------------|
 * |3                |Value 3 indicate it is a notification from the device   |
 * }</pre>
 */
public final class FrameParser {

    /**
     * Keeps the message being built across calls. total is null between messages, and cmd,
     * cmdType, frameSeq and buffer describe the current one.
     */
    public final ResponseAssembler assembler;
    public final Handler replyHandler;
    public final Handler workerHandler;

    /**
     * The next expected 4-bit frame sequence, from 0 to 15. It persists across parseFrames calls
     * and wraps from 15 back to 0.
     */
    public byte sequence = 0;

    public FrameParser(Handler handler) {
        assembler = new ResponseAssembler(handler);
        this.replyHandler = handler;
        HandlerThread thread = new HandlerThread("THREAD_NAME_HANDLE_FRAME");
        thread.start();
        workerHandler = new Handler(thread.getLooper());
    }

    public final void enqueue(byte[] data) {
        workerHandler.post(new TaskRunnable(TaskRunnable.TYPE_PARSE_FRAME, this, data));
    }

    public final void parseFrames(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);  // big-endian
        // Each pass needs a full 5-byte header. A buffer that ends exactly after a payload returns
        // at the end of the loop body. Leftover bytes (1 to 4), or input shorter than 5 bytes
        // including empty input, leave the loop and hit the too-short error with code 1.
        while (buffer.remaining() >= 5) {
            byte b = buffer.get();
            byte seq = (byte) (b & 0xF);
            ParserUtils.getBitValue(b, 7);
            // A mismatch only reports error code 0 and parsing goes on. The next line then
            // resynchronises sequence to the received value plus one.
            if (seq != sequence) {
                String errMsg = "Frame seq mismatch: Expected " + sequence + " but got " + seq;
                Logger.w("f", errMsg);
                Message message = replyHandler.obtainMessage(2);
                message.arg1 = 0;
                replyHandler.sendMessage(message);
            }
            sequence = (byte) ((seq + 1) & 0xF);
            byte cmd = buffer.get();
            byte cmdType = buffer.get();
            b = buffer.get();
            // Header byte 3 packs two nibbles: the low one is this frame's index within the
            // message, and the high one is the frame count minus one. For example, 0x21 gives
            // index 1 of a total of 3.
            byte chk = (byte) (b & 0xF);
            byte total = (byte) (((b>>4) & 0xF) + 1);  // total
            // Masked so the length reads as unsigned, from 0 to 255.
            int payloadLength = buffer.get() & 0xFF;
            // A truncated payload reports code 2 and drops the rest of this buffer, while the
            // assembler keeps whatever partial message it held.
            if (buffer.remaining() < payloadLength) {
                Logger.w("f", "The length of payload mismatch: Expected " + payloadLength + " but got " + buffer.remaining());
                Message message = replyHandler.obtainMessage(2);
                message.arg1 = 2;
                replyHandler.sendMessage(message);
                return;
            } else {
                byte[] payload = new byte[payloadLength];
                buffer.get(payload);
                // 将多帧合并为一个完整的响应或通知
                assemble: {
                    Integer expectedTotal = assembler.total;
                    // With no message in progress, only index 0 may start one. Any other index
                    // drops the frame with code 3 and leaves the assembler idle.
                    if (expectedTotal == null) {
                        if (chk != 0) {
                            Logger.w("g", "Wrong seq number: Expected 0, but got " + chk);
                            Message message = assembler.handler.obtainMessage(2);
                            message.arg1 = 3;
                            assembler.handler.sendMessage(message);
                            break assemble;
                        }
                        assembler.total = (int) total;
                        assembler.cmd = cmd;
                        assembler.cmdType = cmdType;
                        assembler.frameSeq = 0;
                    } else {
                        // A continuation frame must repeat the first frame's cmd, cmdType and
                        // total. Any difference discards the partial message with code 4.
                        if (assembler.cmd != cmd || assembler.cmdType != cmdType || expectedTotal.intValue() != total) {
                            Logger.w("g", "Merge response packet error (cmd, cmdType, total): "
                                    .concat(String.format(Locale.getDefault(), "Expected (%d, %d, %d), but got (%d, %d, %d)",
                                            assembler.cmd, assembler.cmdType, assembler.total, cmd, cmdType, (int) total)));
                            Message message = assembler.handler.obtainMessage(2);
                            message.arg1 = 4;
                            assembler.handler.sendMessage(message);
                            assembler.buffer.reset();
                            assembler.total = null;
                            assembler.cmd = 0;
                            assembler.cmdType = 0;
                            assembler.frameSeq = 0;
                            break assemble;
                        }
                        // Frames must arrive in index order. A gap or a repeat discards the
                        // partial message with code 5.
                        if (assembler.frameSeq != chk) {
                            Logger.w("g", "Frame seq mismatch: Expected " + assembler.frameSeq + " but got parameter " + chk);
                            Message message = assembler.handler.obtainMessage(2);
                            message.arg1 = 5;
                            assembler.handler.sendMessage(message);
                            assembler.buffer.reset();
                            assembler.total = null;
                            assembler.cmd = 0;
                            assembler.cmdType = 0;
                            assembler.frameSeq = 0;
                            break assemble;
                        }
                    }
                    assembler.buffer.write(payload, 0, payloadLength);
                    // The message completes when the index reaches total - 1, so a single-frame
                    // message (total 1, index 0) completes on its first frame. A completed message
                    // whose cmdType is neither 2 nor 3 is dropped without sending any message.
                    if (chk == assembler.total.intValue() - 1) {
                        // 最后一帧
                        if (cmdType == 3) {
                            Notification notification = new Notification(cmd, assembler.buffer.toByteArray());
                            Message message = assembler.handler.obtainMessage(1);
                            message.obj = notification;
                            assembler.handler.sendMessage(message);
                        } else if (cmdType == 2) {
                            Response response = new Response(cmd, assembler.buffer.toByteArray());
                            Message message = assembler.handler.obtainMessage(0);
                            message.obj = response;
                            assembler.handler.sendMessage(message);
                        }
                        // Returning the assembler to idle means the next frame must start a new
                        // message at index 0.
                        assembler.buffer.reset();
                        assembler.total = null;
                        assembler.cmd = 0;
                        assembler.cmdType = 0;
                        assembler.frameSeq = 0;
                    } else {
                        assembler.frameSeq++;
                    }
                }
                if (buffer.remaining() == 0) return;
            }
        }
        Logger.w("f", "The length of received data is too short, " + buffer.remaining());
        Message message = replyHandler.obtainMessage(2);
        message.arg1 = 1;
        replyHandler.sendMessage(message);
    }
}
