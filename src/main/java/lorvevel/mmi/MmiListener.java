/*
 * Callback contract for a command exchange: sent commands, acknowledgements, progress, opcodes,
 * payloads, retries, failures, response timeouts, stage success and stage stop. Byte parameters
 * carry raw codes, and String ones carry a stage name.
 */
package lorvevel.mmi;

public interface MmiListener {
    void onCommandSent(byte command);
    void onAckReceived(byte status);
    void onProgress(int progress);
    void onOpcode(byte opcode);
    void OnRespSuccess(String stageName);


    void onPageStatus(byte status);

    void onUpdate(byte status);

    void reset();

    void onStatus(int status, int failCount);

    void onResult(int result, Object payload);

    void onDataReady(byte opcode);

    void onPayload(byte[] payload);

    void onLength(short length);

    void onRetry(byte count);

    void onFailure(byte errorCode);

    void onResponseTimeout();

    void onStopped(String stageName);
}
