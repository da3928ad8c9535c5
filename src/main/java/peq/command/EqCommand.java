package peq.command;

import app.lorvevel.mmi.MmiListenerMgr;

import bluetooth.packet.Packet;
import bluetooth.packet.SendState;

import com.lorvevel.liblinker.constant.TxSchedulePriority;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblogger.LorvevelLogger;

import peq.PeqManager;

/**
 * One PEQ command: {@link #start()} builds its packet ({@link #buildPacket()}) and hands it to the
 * link's scheduler; the answer goes to {@link #onPacketReceived}, which marks the command completed
 * or failed.
 */
public abstract class EqCommand implements PeqStage, TxScheduler.ITxScheduledData {
    public final PeqManager manager;
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public final MmiListenerMgr listener;
    public String tag = getClass().getSimpleName();
    public String name = getClass().getSimpleName();
    public int commandId;
    public volatile boolean isCompleted = false;
    public volatile boolean isFailed = false;
    public volatile boolean waitingResponse = false;
    /** Fast-mode commands go before the link's other traffic. */
    public boolean isFastMode = false;
    private Packet packet;

    public EqCommand(PeqManager manager) {
        this.manager = manager;
        this.listener = manager.listenerMgr;
    }

    public abstract Packet buildPacket();

    /** Handles the answer [data] to [commandId] with its status byte. */
    public abstract void onPacketReceived(int commandId, byte[] data, byte status, int retryEvent);

    /** A standard command packet with this command's id and [payload]. */
    public final Packet createPacket(byte[] payload) {
        return new Packet((byte) 90, payload, commandId);
    }

    @Override
    public void start() {
        isCompleted = false;
        isFailed = false;
        packet = buildPacket();
        waitingResponse = true;
        logger.d(tag, "start");
        manager.host.sendToScheduler(this);
        manager.startRspTimer();
    }

    /** Takes a received packet: the race id, its type and the whole packet (status at index 6). */
    public final void onPacket(int raceId, byte raceType, byte[] data) {
        manager.cancelRspTimer();
        waitingResponse = false;
        byte status = data.length > 6 ? data[6] : (byte) -1;
        if (packet != null) {
            packet.sendState = status == 0 ? SendState.Success : SendState.Error;
        }
        onPacketReceived(raceId, data, status, 0);
    }

    /** The stage ended in an error (the packet listener's "isError!" branch); a completed stage goes on to the next. */
    public final boolean isFinished() {
        return isFailed;
    }

    public final boolean hasFailed() {
        return isFailed;
    }

    public final boolean isSucceeded() {
        return isCompleted && !isFailed;
    }

    @Override
    public byte[] getData() {
        Packet p = packet;
        if (p == null) {
            return null;
        }
        p.sendState = SendState.Sent;
        return p.serialize();
    }

    @Override
    public String getLockerKey() {
        return "LorvevelPEQ";
    }

    @Override
    public TxSchedulePriority getPriority() {
        return isFastMode ? TxSchedulePriority.High : TxSchedulePriority.Low;
    }
}
