// Stand-in for the chip vendor's SDK: the concrete stages of its legacy queued MMI manager
// (app.mmi.MmiManager; control library, outside code no registry serves), built on the tree's
// mmi.stage.MmiStage. The request is one RACE packet: id expectedCommand, type one below the answer
// type expectedOpcode (90 for an answer of 91, 92 for 93), payload from payload(); a relayed stage
// sends the inner packet (id expectedMark, answer type expectedFlag) through the relay command. The
// status byte of the answer decides success (MmiStage.onResponse). `kind` is the variant a merged
// stage class runs; answers are handed on as raw bytes (the vendor's per-kind layouts are not in
// this tree).
package mmi.stage;

import app.mmi.MmiManager;

import bluetooth.packet.Packet;

import mmilistener.AncNotifyListener;

import role.FotaRole;

public class LegacyRaceStage extends MmiStage {
    public final int kind;
    /** Check the answer's status byte (callers set it; the base always does). */
    public boolean checkResponse;
    public byte[] payload = new byte[0];
    /** A request the stand-in cannot build: it ends at once as stopped. */
    public boolean unavailable;
    public FotaRole role = FotaRole.AGENT;

    public LegacyRaceStage(MmiManager manager) {
        this(manager, 0);
    }

    public LegacyRaceStage(MmiManager manager, int kind) {
        super(manager);
        this.kind = kind;
    }

    public static LegacyRaceStage forRole(MmiManager m, String name, int id, int answerType, FotaRole role, byte[] payload) {
        LegacyRaceStage s = new LegacyRaceStage(m);
        s.stageName = name;
        s.expectedCommand = id;
        s.expectedOpcode = (byte) answerType;
        s.role = role;
        s.payload = payload;
        if (role == FotaRole.PARTNER) {
            s.expectedMark = id;
            s.expectedFlag = (byte) answerType;
            s.expectedCommand = 3329;
            s.expectedOpcode = 93;
            s.relay = true;
        }
        return s;
    }

    public static LegacyRaceStage unavailable(MmiManager m, String name) {
        LegacyRaceStage s = new LegacyRaceStage(m);
        s.stageName = name;
        s.unavailable = true;
        return s;
    }

    static byte requestType(int answerType) {
        return (byte) (answerType == 91 || answerType == 93 ? answerType - 1 : answerType);
    }

    protected byte[] payload() {
        return payload == null ? new byte[0] : payload;
    }

    @Override
    public void enqueueCommand() {
        // The manager starts a stage once the one before it has its answer: the scheduler lock that one's packet took (the key all
        // stages share, as MmiDataListener moves on without releasing it) passes on to this one.
        if (mmiManager.host != null) {
            mmiManager.host.unlockScheduler(getLockerKey());
        }
        if (unavailable) {
            final MmiManager m = this.mmiManager;
            final String name = this.stageName;
            Runnable end = () -> {
                synchronized (m.stageQueue) {
                    if (m.currentStage == this) {
                        m.currentStage = null;
                    }
                }
                logger.w(name, "not available in the stand-in");
                if (m.callback != null) {
                    m.callback.onStageFailed(name);
                }
                m.pollStageQueue();
            };
            if (m.handler != null) {
                m.handler.post(end);
            } else {
                end.run();
            }
            return;
        }
        Packet pkt;
        if (relay) {
            pkt = wrapCommand(new Packet(requestType(expectedFlag), payload(), expectedMark));
        } else {
            pkt = new Packet(requestType(expectedOpcode), payload(), expectedCommand);
        }
        txQueue.offer(pkt);
        pendingCmds.put(stageName, pkt);
    }

    @Override
    public void handleResponse(int command, byte[] bytes, byte status, int cmdType) {
        final byte[] body = bytes.length > 7 ? java.util.Arrays.copyOfRange(bytes, 7, bytes.length) : new byte[0];
        if (status == 0) {
            parse(body);
        }
    }

    /** Hands the answer body (after the status byte) on; stages that read values override it. */
    protected void parse(byte[] body) {
        for (Object l : mmiManager.callback == null ? java.util.Collections.emptyList() : mmiManager.callback.listeners.values()) {
            if (l instanceof AncNotifyListener) {
                ((AncNotifyListener) l).onEvent(kind, body);
            }
        }
    }
}
