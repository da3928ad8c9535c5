// Stand-in for the chip vendor's SDK (MMI stage machinery of its control library; outside code that no
// registry serves). Written from the callers in this tree, not from the vendor's code.
package mmistage;

import app.lorvevel.mmi.MmiManager;

import com.lorvevel.liblogger.LorvevelLogger;

import java.util.Arrays;

import lorvevel.flow.CommandFlow;

/**
 * One request/response step that an MMI manager runs from its stage queue. The stage builds one
 * RACE frame (byte 0 the channel mark 0x05, byte 1 the packet type, bytes 2-3 the length of id +
 * payload, little-endian, bytes 4-5 the command id, little-endian, then the payload), sends it on
 * the manager's host and waits for the answer with the same command id.
 *
 * Stand-in rules (the vendor's tables are not in this tree): the callers' pktType names the
 * packet type of the answer (91 = response, 93 = indication); the request goes out with the type
 * one lower (90 = command, 92 = command answered by an indication). A relayed stage wraps the
 * inner frame (relayPktType/relayCmdId) into the outer relay command (pktType/cmdId), behind two
 * bytes naming the partner (its role and id from the manager's latest partner report); the inner
 * answer then starts at byte 8 of the outer one, as the tree's packet listeners read it. The
 * status byte is byte 6 of the (inner) answer; 0 is success.
 */
public abstract class RaceStage {
    public static final byte CHANNEL = 0x05;

    public final MmiManager manager;
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public String name;
    public int cmdId;
    public int pktType;
    /** Packet type of the answer when it is not derived from pktType; -1 = pktType. */
    public int rspPktType = -1;
    public int relayCmdId;
    public int relayPktType;
    public boolean relay;
    public boolean needsResponse = true;
    public int retries;
    public int retryCount;
    public volatile boolean isWaitingResp;
    public volatile boolean succeeded;
    public volatile boolean finished;
    public byte statusCode = (byte) 0xFF;
    /** The answer body after the status byte (inner packet for a relayed stage). */
    public byte[] respPayload = new byte[0];
    /** Last frame sent. */
    public byte[] lastFrame;
    /** The same settings under the names other callers use; folded in when the stage starts. */
    public String stageName;
    public int raceId;
    public int raceType;
    public boolean expectResp;

    protected RaceStage(MmiManager manager) {
        this.manager = manager;
        this.name = getClass().getSimpleName();
    }

    /** The payload after the command id; stages with parameters override it. */
    protected byte[] payload() {
        return new byte[0];
    }

    /** Called with the answer body after the status byte; stages that read values override it. */
    protected void parse(byte[] body) {
    }

    public static byte[] frame(int type, int id, byte[] payload) {
        int len = payload.length + 2;
        byte[] out = new byte[6 + payload.length];
        out[0] = CHANNEL;
        out[1] = (byte) type;
        out[2] = (byte) (len & 0xFF);
        out[3] = (byte) ((len >> 8) & 0xFF);
        out[4] = (byte) (id & 0xFF);
        out[5] = (byte) ((id >> 8) & 0xFF);
        System.arraycopy(payload, 0, out, 6, payload.length);
        return out;
    }

    static int requestType(int answerType) {
        return answerType == 91 || answerType == 93 ? answerType - 1 : answerType;
    }

    public byte[] buildPacket() {
        if (!relay) {
            return frame(requestType(pktType), cmdId, payload());
        }
        byte[] inner = frame(requestType(relayPktType), relayCmdId, payload());
        CommandFlow partner = manager.partner;
        byte[] outer = new byte[2 + inner.length];
        outer[0] = partner == null ? 5 : partner.role;
        outer[1] = partner == null ? 0 : partner.status;
        System.arraycopy(inner, 0, outer, 2, inner.length);
        return frame(requestType(pktType), cmdId, outer);
    }

    /** Sends the request; a stage that needs no answer ends at once. */
    protected void resolveAliases() {
        if (stageName != null) {
            name = stageName;
        }
        stageName = name;
        if (raceId != 0) {
            cmdId = raceId;
        }
        raceId = cmdId;
        if (raceType != 0) {
            pktType = raceType;
        }
        raceType = pktType;
        if (expectResp) {
            needsResponse = true;
        }
    }

    public void start() {
        resolveAliases();
        succeeded = false;
        finished = false;
        lastFrame = buildPacket();
        isWaitingResp = needsResponse;
        syncState();
        logger.d(name, "start: " + toHex(lastFrame));
        manager.host.sendDirectly(lastFrame);
        if (needsResponse) {
            startResponseTimer();
        } else {
            succeeded = true;
            finished = true;
            syncState();
            endAndPollNext(true);
        }
    }

    /**
     * Ends this stage without an answer (one that needs none, or one the stand-in cannot build):
     * listeners hear OnRespSuccess or onStopped with the stage name, and the manager's next queued
     * stage starts. Runs on the manager's handler, outside the caller's queue lock.
     */
    protected final void endAndPollNext(final boolean success) {
        final Runnable end = () -> {
            isWaitingResp = false;
            finished = true;
            succeeded = success;
            syncState();
            if (manager.currentStage == this) {
                manager.currentStage = null;
            }
            final String stage = name;
            RaceStageListeners.forEach(manager, l -> {
                if (success) {
                    l.OnRespSuccess(stage);
                } else {
                    l.onStopped(stage);
                }
            });
            if (!manager.stageQueue.isEmpty()) {
                manager.pollStageQueue();
            } else if (manager.host != null) {
                manager.host.unlockScheduler("LorvevelMMI");
            }
        };
        if (manager.handler != null) {
            manager.handler.post(end);
        } else {
            end.run();
        }
    }

    /** Arms the manager's response timer for this stage (its rspTimeoutMs). */
    protected void startResponseTimer() {
        manager.stopRspTimer();
        final java.util.Timer timer = new java.util.Timer();
        final java.util.TimerTask task = new java.util.TimerTask() {
            @Override
            public void run() {
                onResponseTimeout();
            }
        };
        manager.rspTimer = timer;
        manager.rspTimeoutTask = task;
        timer.schedule(task, manager.rspTimeoutMs > 0 ? manager.rspTimeoutMs : 2000);
    }

    /**
     * No answer in time: the stage is sent again while retries are left; otherwise the queue is
     * dropped and the listeners hear onStopped (a started run) or onResponseTimeout.
     */
    protected void onResponseTimeout() {
        if (!isWaitingResp || manager.currentStage != this) {
            return;
        }
        logger.d(name, "RspTimeoutTask");
        if (doRetry()) {
            return;
        }
        isWaitingResp = false;
        finished = true;
        succeeded = false;
        syncState();
        synchronized (manager) {
            manager.stageQueue.clear();
        }
        manager.currentStage = null;
        if (manager.host != null) {
            manager.host.unlockScheduler("LorvevelMMI");
        }
        final String stage = name;
        final boolean stop = manager.started;
        RaceStageListeners.forEach(manager, l -> {
            if (stop) {
                l.onStopped(stage);
            } else {
                l.onResponseTimeout();
            }
        });
    }

    public boolean doRetry() {
        retryCount++;
        if (retryCount > retries) {
            return false;
        }
        start();
        return true;
    }

    /** True when the packet answers this stage's request. */
    public boolean matches(int raceId, int type, byte[] packet) {
        int answerType = rspPktType >= 0 ? rspPktType : pktType;
        if (raceId != cmdId || type != answerType) {
            return false;
        }
        if (!relay) {
            return true;
        }
        if (packet.length < 14) {
            return false;
        }
        int innerId = (packet[12] & 0xFF) | ((packet[13] & 0xFF) << 8);
        return innerId == relayCmdId && packet[9] == (byte) relayPktType;
    }

    public void handle(int raceId, byte[] packet, int type) {
        byte[] body = relay && packet.length > 8 ? Arrays.copyOfRange(packet, 8, packet.length) : packet;
        statusCode = body.length > 6 ? body[6] : (byte) 0xFF;
        respPayload = body.length > 7 ? Arrays.copyOfRange(body, 7, body.length) : new byte[0];
        isWaitingResp = false;
        succeeded = statusCode == 0;
        finished = true;
        if (succeeded) {
            parse(respPayload);
        }
        syncState();
    }

    public boolean isFinished() {
        return finished;
    }

    /** Lets a family base mirror the state into the field names its packet listener reads. */
    protected void syncState() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
