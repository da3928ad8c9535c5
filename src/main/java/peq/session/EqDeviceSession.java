package peq.session;

import peq.command.PeqStage;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The PEQ state of the connected headset: the data blocks to write (coefficients, UI data, PEQ and
 * audio paths) and the queue of stages of the running PEQ operation.
 */
public final class EqDeviceSession {
    private static final EqDeviceSession INSTANCE = new EqDeviceSession();

    public volatile PeqStage currentStage;
    public final ConcurrentLinkedQueue<PeqStage> stageQueue = new ConcurrentLinkedQueue<>();
    public byte[] coefData = new byte[0];
    public byte[] uiData = new byte[0];
    public byte[] uiExtData = new byte[0];
    public byte[] audioPathData = new byte[0];
    private byte[] peqPathData = new byte[0];

    public static EqDeviceSession getInstance() {
        return INSTANCE;
    }

    public byte[] getPeqPathData() {
        return peqPathData;
    }

    public void setPeqPathData(byte[] data) {
        this.peqPathData = data == null ? new byte[0] : data;
    }

    /** Drops the running operation's stages. */
    public void reset() {
        currentStage = null;
        stageQueue.clear();
    }
}
