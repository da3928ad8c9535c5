/*
 * Declares the events the MMI layer reports to an upper layer: progress, flag and counter changes,
 * received data, name and pair results, timeouts, and the start, stop and finish of a run. No
 * method has a default, so an implementer must supply every one.
 */
package mmi.host;

/**
 * MMI 事件回调，传回给上层使用
 */
public interface MmiCallback {

    void onEnabled(boolean enabled);

    void onDeviceReset();

    void onProgress(int current, int total);

    void onFlagsUpdated(byte first, byte second);

    void onCounterUpdated(short counter);

    void onRawDataReceived(byte[] data);

    void onCodeReceived(byte code);

    void onPayloadReceived(byte type, byte[] payload);

    void onAbort();

    void onTimeoutSet(short timeout);

    void onEnableChanged(byte type, boolean enabled);

    void onParamsUpdated(byte type, short value, byte extra);

    void onStateChanged(boolean state);

    void onDataReady(byte[] data);

    void onResponseTimeout();

    void onStatusReceived(byte status);

    void onStatusByte(byte status);

    void onNameReported(byte type, String name);

    void onPairResult(byte result, byte reason);

    void onValueChanged(byte type, short value);

    void onEvent(int event, Object data);

    void onFinished();

    /**
     * Receives the name of the stage that was running when the run stopped.
     */
    void onStopped(String stageName);

    void onRestart();

    void onDetailReported(byte type, boolean flag, String detail);

    void onFlagChanged(boolean flag);

    void onInfoReported(byte type, String first, String second);

    void onStarted();

    void onCleared();

    /**
     * Its name and String stage-name parameter match the call HostPacketListener makes on its
     * listeners after a stage succeeds.
     */
    void OnRespSuccess(String stageName);

    void onComplete();
}
