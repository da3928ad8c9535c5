// Stand-in for the chip vendor's SDK: the legacy queued MMI manager of its older (AB1562-class) chip
// (control library; outside code no registry serves). Written from the tree's callers: the AB1562
// device control builds and wires it field by field, the tree's app.mmi listeners and mmi.stage
// stages run on it. It keeps a stage queue and runs one stage at a time; answers come back through
// app.mmi.MmiDataListener, which moves the queue on.
// The requests below without ids in this tree (MAC/device-info queries, game mode,
// touch) are plain stand-ins: their ids are the ones the newer managers use where
// the tree shows one (battery 3286, firmware version 7175, partner list 3328; a key map's NV write 2561
// and reload 2569 of key F2EF, the -3345 LorvevelFlowHandler reloads); the rest end at once
// as stopped stages so the running flow fails instead of waiting.
package app.mmi;

import android.os.Handler;

import bluetooth.packet.Packet;

import callback.CommandCallback2;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblogger.LorvevelLogger;

import gesture.GestureInfo;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import keymap.GestureStore;

import lorvevel.flow.CommandFlow;

import mmi.stage.FwVersionStage;
import mmi.stage.LegacyRaceStage;
import mmi.stage.MmiStage;
import mmi.stage.NvKeyStage;
import mmi.stage.ParamStage;

import mmilistener.AncNotifyListener;

import role.FotaRole;

public class MmiManager {
    public LorvevelLogger logger = LorvevelLogger.getInstance();
    /** Response timeout of a stage, ms. */
    public int timeoutMs = 2000;
    public boolean enabled;
    public boolean started;
    /** Stop the whole queue when a stage fails. */
    public boolean stopOnFail;
    public ConcurrentLinkedQueue stageQueue = new ConcurrentLinkedQueue<>();
    public Object queueLock = new Object();
    public final Object timerLock = new Object();
    public Handler handler;
    public CommandCallback2 callback;
    public AbstractHost host;
    /** The partner entry of the latest partner report, or null. */
    public CommandFlow commandFlow;
    public Object currentStage;
    public Timer rspTimer;
    public TimerTask rspTimerTask;

    public MmiManager() {
    }

    /** Handles notifications that are no stage's answer; true when the packet was taken. */
    public static boolean tryHandlePacket(MmiManager manager, int raceId, byte[] packet) {
        if (raceId == 3328 && (packet[1] == 91 || packet[1] == 93)) {
            CommandFlow found = null;
            for (int offset = 6; offset < packet.length - 1; offset += 2) {
                if (packet[offset] == 5) {
                    found = new CommandFlow();
                    found.role = packet[offset];
                    found.status = packet[offset + 1];
                    break;
                }
            }
            manager.commandFlow = found;
            return manager.currentStage == null;
        }
        return false;
    }

    public static void handleUnexpectedPacket(MmiManager manager, int raceId, byte[] packet) {
        manager.logger.d("LorvevelMmiMgr", "unexpected packet, race id " + raceId);
    }

    public void pollStageQueue() {
        if (!enabled) {
            logger.d("LorvevelMmiMgr", "pollStageQueue: manager not enabled");
        }
        synchronized (stageQueue) {
            if (currentStage == null) {
                currentStage = stageQueue.poll();
                if (currentStage != null) {
                    ((MmiStage) currentStage).startSending();
                }
            } else {
                logger.d("LorvevelMmiMgr", "mCurrentStage is " + ((MmiStage) currentStage).stageName);
            }
        }
    }

    public void cancelRspTimer() {
        if (rspTimer != null) {
            rspTimer.cancel();
            rspTimer = null;
        }
        if (rspTimerTask != null) {
            rspTimerTask.cancel();
            rspTimerTask = null;
        }
    }

    public void stopRspTimer() {
        synchronized (timerLock) {
            cancelRspTimer();
        }
    }

    public void destroy() {
        stopRspTimer();
        enabled = false;
        synchronized (stageQueue) {
            stageQueue.clear();
            currentStage = null;
        }
        if (host != null) {
            host.unlockScheduler("LorvevelMMI");
            host.removeHostStateListener("LorvevelMmiMgr");
            host.removeHostDataListener("LorvevelMmiMgr");
        }
        if (callback != null) {
            callback.listeners.clear();
        }
    }

    /** Drops queued stages and the partner entry before a new round of queries. */
    public void reset() {
        stopRspTimer();
        synchronized (stageQueue) {
            stageQueue.clear();
            currentStage = null;
        }
        commandFlow = null;
    }

    private void queue(LegacyRaceStage stage) {
        stageQueue.offer(stage);
        pollStageQueue();
    }

    /**
     * Asks the agent for its partner list (which of the pair is present); for the agent, then its device state (RACE 3284, as the newer
     * manager's requestDeviceState: its channel, 2 right), whose side is told to the listeners (notifyAgentIsRight).
     */
    public void initRole(FotaRole role) {
        queue(LegacyRaceStage.forRole(this, "MmiStageGetPartner", 3328, 91, role, new byte[0]));
        if (role == FotaRole.AGENT) {
            queue(LegacyRaceStage.forRole(new LegacyRaceStage(this) {
                @Override
                protected void parse(byte[] body) {
                    for (Object l : callback.listeners.values()) {
                        if (l instanceof AncNotifyListener && body.length > 0) {
                            ((AncNotifyListener) l).notifyAgentIsRight(body[0] == 2);
                        }
                    }
                }
            }, "MmiStageGetDeviceState", 3284, 91, FotaRole.AGENT, new byte[0]));
        }
    }

    /**
     * The TWS read: asks the agent for its partner list (RACE 3328, parsed into the partner entry by tryHandlePacket) and tells the
     * listeners whether the partner is there.
     */
    public void queryPartnerExisting() {
        LegacyRaceStage stage = new LegacyRaceStage(this) {
            @Override
            protected void parse(byte[] body) {
                boolean partnerExisting = MmiManager.this.commandFlow != null;
                // Told once the manager has moved on from this stage, so the flow that follows starts its stages after it.
                Runnable tell = () -> {
                    for (Object l : callback.listeners.values()) {
                        if (l instanceof AncNotifyListener) {
                            ((AncNotifyListener) l).notifyPartnerIsExisting(partnerExisting);
                        }
                    }
                };
                if (handler != null) {
                    handler.post(tell);
                } else {
                    tell.run();
                }
            }
        };
        stage.stageName = "MmiStageGetTwsConnectStatus";
        stage.expectedCommand = 3328;
        stage.expectedOpcode = 91;
        queue(stage);
    }

    public void queryDeviceMac(FotaRole role) {
        queue(LegacyRaceStage.unavailable(this, "MmiStageGetDeviceMac"));
    }

    /** Reads the firmware version of [role] (RACE 7175 with the role id), told to the listeners (FwVersionStage). */
    public void queryDeviceInfo(FotaRole role) {
        queue(LegacyRaceStage.forRole(new FwVersionStage(this), "MmiStageGetFwVersion", 7175, 93, role, new byte[]{role.getId()}));
    }

    /** Reads the battery level of the earbud with role id [roleId] (RACE 3286). */
    public void getBatteryInfo(byte roleId) {
        queue(LegacyRaceStage.forRole(this, "MmiStageGetBattery", 3286, 91,
                roleId == FotaRole.PARTNER.getId() ? FotaRole.PARTNER : FotaRole.AGENT, new byte[]{roleId}));
    }

    /** Sets the running noise control mode's gain, hundredths of a dB (RACE 3590: no sync mode, the gain little-endian, no save flag). */
    public void setAncGain(short gain) {
        queue(LegacyRaceStage.forRole(this, "MmiStageSetAncGain", 3590, 91, FotaRole.AGENT, new byte[]{(byte) 0xFF, (byte) gain, (byte) (gain >> 8), 0}));
    }

    /** Runs an ANC or pass-through filter in the mode given (RACE 3590: filter, mode, no sync mode, then two flags, as the newer managers' ANC set). */
    public void setAncFilter(byte filter, byte mode) {
        queue(LegacyRaceStage.forRole(this, "MmiStageSetAncFilter", 3590, 91, FotaRole.AGENT, new byte[]{filter, mode, (byte) 0xFF, 1, 1}));
    }

    public void setGameMode(boolean on) {
        queue(LegacyRaceStage.unavailable(this, "MmiStageSetGameMode"));
    }

    public void setTouchOnOff(boolean on) {
        queue(LegacyRaceStage.unavailable(this, "MmiStageSetTouchOnOff"));
    }

    /**
     * Writes the key map a gesture set built (keymap.GestureStore.currentGestures: each gesture id, then its action id little-endian)
     * to the agent's key map NV key (RACE 2561, key F2EF) and reloads it (RACE 2569), then the same on the partner (relayed) where it
     * is there; each reload's answer is told to the listeners (notifyReloadNv with that bud's role id).
     */
    public void updateGestureInfo(boolean withPartner) {
        List<?> gestures = GestureStore.currentGestures;
        byte[] data = new byte[3 * gestures.size()];
        for (int i = 0; i < gestures.size(); i++) {
            GestureInfo g = (GestureInfo) gestures.get(i);
            data[3 * i] = (byte) g.gestureId;
            data[3 * i + 1] = (byte) g.actionId;
            data[3 * i + 2] = (byte) (g.actionId >> 8);
        }
        for (FotaRole role : withPartner ? new FotaRole[]{FotaRole.AGENT, FotaRole.PARTNER} : new FotaRole[]{FotaRole.AGENT}) {
            boolean agent = role == FotaRole.AGENT;
            ParamStage write = LegacyRaceStage.forRole(new ParamStage(this), agent ? "MmiStageSetKeyMap" : "MmiStageSetKeyMapRelay", 2561, 91, role, new byte[0]);
            write.param = KEY_MAP_NV_KEY;
            write.data = data;
            queue(write);
            queue(LegacyRaceStage.forRole(new NvKeyStage(this) {
                {
                    value = KEY_MAP_NV_KEY;
                }

                @Override
                protected void parse(byte[] body) {
                    tell(l -> l.notifyReloadNv(role.getId(), true));
                }
            }, agent ? "MmiStageReloadNv" : "MmiStageReloadNvRelay", 2569, 91, role, new byte[0]));
        }
    }

    /** The NV key of a bud's key map (-3345, as LorvevelFlowHandler reloads it). */
    public static final int KEY_MAP_NV_KEY = 0xF2EF;

    /** Tells each listener [what], once the manager has moved on from the stage that answered. */
    public void tell(Consumer<AncNotifyListener> what) {
        Runnable run = () -> {
            for (Object l : callback.listeners.values()) {
                if (l instanceof AncNotifyListener) {
                    what.accept((AncNotifyListener) l);
                }
            }
        };
        if (handler != null) {
            handler.post(run);
        } else {
            run.run();
        }
    }

    /** Sends one packet on the host. */
    public void send(Packet packet) {
        if (host != null) {
            host.sendDirectly(packet.serialize((byte) 0));
        }
    }
}
