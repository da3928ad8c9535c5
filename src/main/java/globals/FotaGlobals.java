package globals;

/**
 * Process-wide flags of the running firmware update, shared by the FOTA state and packet
 * listeners: abort requested, update active, relay (partner) update active, role handover
 * pending, LE-audio flow, abnormal end.
 */
public class FotaGlobals {
    public static volatile boolean abnormal;
    public static volatile boolean abortFlag;
    public static volatile Boolean fotaActive = Boolean.FALSE;
    public static volatile boolean isRelayActive;
    public static volatile boolean leaFlowEnabled;
    public static volatile boolean rhoPending;

    protected FotaGlobals() {
    }
}
