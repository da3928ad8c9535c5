/*
 * Completes a pending flow when the device's reply to a built command arrives. Every type except 7
 * passes the stored int value to the owner's completeFlow with status byte 0, so the flow result
 * is the value that was sent rather than anything read from the reply. Type 7 instead reads the
 * reply's encrypted_data bytes and pairs them with the stored value. Any exception thrown during
 * completion is passed to LogBuilder.reportFailure with the owner's logger, the owner and the
 * request, and is not rethrown.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.message.LorvevelGroupChatContextInfoEncryptedData;

import app.dispatch.LogBuilder;

public final class FlowResponseHandler implements nvkey.CommandCallback2 {
    /**
     * Selects the branch in onCommandBuilt. Values 0 to 10 have their own cases, but only 7
     * behaves differently. Any other value falls to the default branch, which takes the common
     * path.
     */
    public final int type;
    /**
     * Device control whose completeFlow receives the result and whose logger2 receives failure
     * reports.
     */
    public final LorvevelDeviceControlImpl owner;
    /**
     * Int echoed back on completion. For type 7 it is carried into the encrypted-data result
     * together with the reply bytes.
     */
    public final int value;
    /**
     * The flow being completed; it is passed both to completeFlow and to the failure report.
     */
    public final FotaRequest request;

    /**
     * Fixes the type to 7, so a handler built this way reads encrypted_data from the reply. The
     * group-context read passes its group index here as the value.
     */
    public FlowResponseHandler(int i, LorvevelDeviceControlImpl lorvevelDeviceControlImpl, FotaRequest fotaRequest) {
        this.type = 7;
        this.owner = lorvevelDeviceControlImpl;
        this.value = i;
        this.request = fotaRequest;
    }

    /**
     * Argument order differs from the other constructor: value comes third and type last. For
     * example, (owner, msg, mode, 10) gives type 10 with value mode.
     */
    public FlowResponseHandler(LorvevelDeviceControlImpl lorvevelDeviceControlImpl, FotaRequest fotaRequest, int i, int i2) {
        this.type = i2;
        this.owner = lorvevelDeviceControlImpl;
        this.request = fotaRequest;
        this.value = i;
    }

    @Override
    public final void onCommandBuilt(nvkey.CommandBuilder2 commandBuilder) {
        switch (this.type) {
            case 0: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                // getClass throws NullPointerException if owner is null. Because it runs before
                // the try, that case is not sent to the failure report.
                owner.getClass();
                try {
                    // Completes with status byte 0 and the stored value, so a caller sees back
                    // exactly the int it put into this handler.
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 1: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 2: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 3: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 4: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 5: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 6: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 7: {
                int i = this.value;
                FotaRequest request = this.request;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    // Reads the reply field by name. If getBytes throws, the catch reports the
                    // failure and the flow is not completed here.
                    byte[] data = commandBuilder.getBytes("encrypted_data");
                    // Wraps the stored int with the reply bytes; when built by the first
                    // constructor, that int is the group index. For example, value 2 and a 16-byte
                    // reply become one result object holding both.
                    owner.completeFlow(request, (byte) 0, new LorvevelGroupChatContextInfoEncryptedData(i, data));
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 8: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 9: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            case 10: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
            default: {
                FotaRequest request = this.request;
                int value = this.value;
                LorvevelDeviceControlImpl owner = this.owner;
                owner.getClass();
                try {
                    // Reached for any type below 0 or above 10, and behaves the same as the
                    // numbered non-7 cases.
                    owner.completeFlow(request, (byte) 0, value);
                } catch (Exception e) {
                    LogBuilder.reportFailure(owner.logger2, e, owner, request);
                }
                return;
            }
        }
    }
}
