/*
 * Base for one request/response exchange run through the host's TX scheduler. startSending has the
 * subclass fill txQueue and pendingCmds, then registers this stage with the host. The scheduler
 * pulls bytes through getData, which polls one packet per call and restarts the manager's response
 * timer for standard-type packets. Replies enter onResponse, which filters on expectedCommand and
 * expectedOpcode, unwraps relayed packets, reads the status byte, delegates to handleResponse and
 * then sets responseSuccess. doRetry re-enqueues and reschedules until maxRetries is used up.
 */
package mmi.stage;

import android.os.Handler;

import app.mmi.QueuedRspTimeoutTask;
import app.dispatch.LogBuilder;
import app.mmi.MmiManager;
import bluetooth.packet.Packet;
import com.lorvevel.liblinker.constant.TxSchedulePriority;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblogger.LorvevelLogger;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

import relay.RelayCommand;
import lorvevel.flow.CommandFlow;
import callback.CommandCallback2;
import util.hex.HexUtils2;

/**
 * Base class for MMI stages. Handles common behavior such as TX scheduling,
 * response timeouts, retry logic, relay commands, and response state tracking.
 */
public abstract class MmiStage implements ResponseMatcher, TxScheduler.ITxScheduledData {
    public static boolean debugEnabled = false;

    public final CommandCallback2 callback;
    public final MmiManager mmiManager;
    public String stageName = "MmiStage";
    public final ConcurrentLinkedQueue<Packet> txQueue;
    /**
     * Keyed by stageName, so each stage keeps at most one pending packet; subclasses read it back
     * in handleResponse to set its send state.
     */
    public final LinkedHashMap<String, Packet> pendingCmds;
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public boolean pending = false;
    public byte statusCode = (byte) 0xFF;
    public volatile boolean responseSuccess;
    public int expectedCommand = 0;
    public byte expectedOpcode = (byte) 0x5B;
    public int initQueueSize = 0;
    public int maxRetries = 0;
    /**
     * doRetry increments this before comparing, so maxRetries = 2 allows two retries and the third
     * call returns false.
     */
    public int retryCount = 0;
    public boolean rspTimerRunning = false;
    public final TxSchedulePriority priority = TxSchedulePriority.High;
    public boolean relay = false;
    public int expectedMark = 0x0D01;
    public byte expectedFlag = 0x5D;

    public MmiStage(MmiManager mmiManager) {
        this.callback = (CommandCallback2) mmiManager.callback;
        this.mmiManager = mmiManager;
        this.txQueue = new ConcurrentLinkedQueue<>();
        this.pendingCmds = new LinkedHashMap<>();
        this.expectedOpcode = 0x5B;
        // Replaces the field's initial value, so pendingCmds keys are class names such as
        // NvConfigStage.
        this.stageName = getClass().getSimpleName();
    }

    public final RelayCommand wrapCommand(Packet inner) {
        return new RelayCommand((CommandFlow) this.mmiManager.commandFlow, inner);
    }

    public final boolean doRetry() {
        logger.d(stageName, "doRetry()");
        retryCount++;
        if (retryCount <= maxRetries) {
            if (txQueue.isEmpty()) {
                // The queue is refilled only when empty, so packets still queued from an earlier
                // attempt are not duplicated.
                enqueueCommand();
            }
            logger.d(stageName, "start to retry");
            ((Handler) this.mmiManager.handler).post(() -> ((AbstractHost) this.mmiManager.host).sendToScheduler(this));
            return true;
        } else {
            return false;
        }
    }

    public abstract void enqueueCommand();

    public final Packet buildRawCommand(byte[] rawData) {
        // Sets the stage to expect command 0xA00 with opcode 0x5B. rawData needs at least two
        // bytes; those become the first two payload bytes, followed by the two bytes of 0x3E8.
        this.expectedCommand = 0xA00;
        this.expectedOpcode = 0x5B;
        Packet pkt = new Packet(0xA00);
        byte[] size = HexUtils2.shortToBytes((short) 0x3E8);
        byte[] payload = new byte[]{rawData[0], rawData[1], size[0], size[1]};
        pkt.setPayload(payload);
        return pkt;
    }

    @Override
    public boolean isExpectedResp(int command, int opcode, byte[] rspId) {
        // In relay mode the outer command and opcode are not consulted here; only the inner
        // packet's byte 1 and its bytes 4 and 5, combined as an unsigned short, are compared.
        if (relay) {
            if (rspId.length < 9) return false;
            // Relayed response: the inner packet starts at offset 8
            byte[] relayData = Arrays.copyOfRange(rspId, 8, rspId.length);
            byte relayCmdType = relayData[1];
            int relayMark = HexUtils2.bytesToUnsignedShort(relayData[5], relayData[4]);
            return relayCmdType == expectedFlag && relayMark == expectedMark;
        }
        return opcode == expectedOpcode && command == expectedCommand;
    }

    public abstract void handleResponse(int command, byte[] bytes, byte mStatusCode, int cmdType);

    public final void onResponse(int command, byte[] rspIdBytes, int opCode) {
        LogBuilder.appendHexAndLog(rspIdBytes, "", new StringBuilder("Rx packet: "), logger, stageName);
        // The outer match applies in relay mode too, so a relayed reply must still carry
        // expectedCommand and expectedOpcode before its inner packet is examined.
        if (command == expectedCommand && opCode == expectedOpcode) {
            responseSuccess = false;

            if (relay) {
                // Relayed response: the inner packet starts at offset 8
                byte[] relayData = Arrays.copyOfRange(rspIdBytes, 8, rspIdBytes.length);
                opCode = relayData[1];
                command = HexUtils2.bytesToUnsignedShort(relayData[5], relayData[4]);
                if (opCode != expectedFlag || command != expectedMark) {
                    return;
                }
                // The inner status is relayData[6], which is outer byte 14, so the reply must be
                // longer than 14 bytes; for example, a 16-byte reply yields an 8-byte inner
                // packet.
                if (rspIdBytes.length > 14) {
                    statusCode = relayData[6];
                } else {
                    statusCode = (byte) 0xFF;
                }
                // handleResponse then receives the inner packet, so subclass offsets in relay mode
                // count from its start.
                rspIdBytes = relayData;
            } else {
                if (rspIdBytes.length > 6) {
                    statusCode = rspIdBytes[6];
                } else {
                    statusCode = (byte) 0xFF;
                }
            }

            handleResponse(command, rspIdBytes, statusCode, opCode);

            // This is decided from the field after handleResponse returns, so a subclass that sets
            // statusCode to 0 turns the result into success.
            if (statusCode == 0x00) {
                responseSuccess = true;
            } else {
                responseSuccess = false;
            }

            LogBuilder.appendIntAndLog(new StringBuilder("mStatusCode ="), statusCode, logger, stageName);
            LogBuilder.appendBoolAndLog(new StringBuilder("mIsRespSuccess ="), responseSuccess, logger, stageName);
        }
    }

    public final void startSending() {
        enqueueCommand();

        initQueueSize = txQueue.size();
        logger.d(stageName,"mInitQueueSize: " + initQueueSize);

        final int PrePollSize = 4;
        // Two or more queued packets always get four scheduler requests, one packet gets one, and
        // an empty queue gets none; for example, six queued packets still get only four.
        if(txQueue.size() != 0) {
            if (txQueue.size() >= 2) {
                logger.d(stageName," PrePollSize = 4");
                for (int i = 0; i < PrePollSize; i++) {
                    ((AbstractHost) this.mmiManager.host).sendToScheduler(this);
                }
            } else {
                ((AbstractHost) this.mmiManager.host).sendToScheduler(this);
            }
        }
    }

    @Override
    public final byte[] getData() {
        logger.d(stageName, "getData()");
        Packet pkt = txQueue.poll();
        if (pkt != null) {
            if (pkt.hasStandardType()) {
                rspTimerRunning = true;
                MmiManager manager = this.mmiManager;
                ((LorvevelLogger) manager.logger).d("LorvevelMmiMgr", "startRspTimer()");
                // cancelRspTimer runs before the new Timer is stored. The timer and its task live
                // on the manager rather than the stage, with the delay taken from
                // manager.timeoutMs.
                synchronized (manager.timerLock) {
                    manager.cancelRspTimer();
                    manager.rspTimer = new Timer();
                    QueuedRspTimeoutTask task = new QueuedRspTimeoutTask(manager);
                    manager.rspTimerTask = task;
                    ((Timer) manager.rspTimer).schedule(task, manager.timeoutMs);
                    ((LorvevelLogger) manager.logger).d("LorvevelMmiMgr", "Rsp Timer started with timeout(ms): " + manager.timeoutMs);
                }
            }
            return pkt.serialize((byte) 0x00);
        }

        logger.d(stageName, "getData(): cmd is null");
        return null;
    }

    @Override
    public final String getLockerKey() {
        return "LorvevelMMI";
    }

    @Override
    public final TxSchedulePriority getPriority() {
        return priority;
    }
}
