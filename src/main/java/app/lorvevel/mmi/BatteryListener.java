package app.lorvevel.mmi;

/**
 * A device control registered in an MmiListenerMgr: it hears the MMI manager's stage outcomes and
 * the device notifications the manager decodes (firmware info, key map, NV reload, battery and
 * status pushes).
 */
public interface BatteryListener extends notify.DeviceEventListener {
    void OnRespSuccess(String stageName);

    void notifyFwInfo(byte role, String version, String buildTime);

    void notifyGetGestureInfo(byte status);

    void onSetKeyMapNotified();

    void notifyReloadNv(byte role, boolean success);

    void onResponseTimeout();

    void onStopped(String stageName);
}
