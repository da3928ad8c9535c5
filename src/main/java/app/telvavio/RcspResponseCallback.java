/*
 * Waits for a device reply to one RCSP command and resumes a SafeContinuation with that reply. As
 * an event callback, it logs each payload, forwards id-255 replies to
 * RcspCommandManager.handleCustomCommand, and completes only when the reply's second byte equals
 * the second byte of the sent command. On success it unregisters itself from the manager's
 * controller.
 */
package app.telvavio;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.exceptions.MsdkException;
import com.rentenia.sdk.android.logger.SdkLog;
import com.rentenia.sdk.android.utils.SafeContinuation;
import com.rentenia.sdk.android.transport.utils.HexFormat;
import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

public final class RcspResponseCallback extends BTRcspEventCallback {
    public final String tag;
    public final RcspCommandManager owner;
    public final CommandBase command;
    public final SafeContinuation continuation;

    public RcspResponseCallback(String tag, RcspCommandManager owner,
                                CommandBase command, SafeContinuation continuation) {
        super();
        this.tag = tag;
        this.owner = owner;
        this.command = command;
        this.continuation = continuation;
    }

    /**
     * A reply missing its command, parameter or data fails the continuation at once. Replies that
     * have data but a different id, or a mismatched second byte, are ignored and leave the
     * callback registered.
     */
    @Override
    public final void onDeviceCommand(BluetoothDevice device, CommandBase commandBase) {
        SafeContinuation continuation = this.continuation;
        String tag = this.tag;
        if (commandBase != null) {
            BaseParameter baseParam = commandBase.getParam();
            if (baseParam != null) {
                byte[] rspData = baseParam.getParamData();
                if (rspData != null) {
                    SdkLog logger = SdkLog.INSTANCE;
                    logger.w(tag + " received " + HexFormat.toHex(rspData));
                    if (commandBase.getId() == 255) {
                        CustomCmd response = (CustomCmd) commandBase;
                        CustomParam param = response.getParam();
                        RcspCommandManager manager = this.owner;
                        if (param == null) {
                            // When CustomParam is null, the reply is still handed on, but the
                            // match check is skipped, so the continuation stays pending.
                            RcspCommandManager.handleCustomCommand(manager, response, response, device);
                            return;
                        }
                        RcspCommandManager.handleCustomCommand(manager, response, response, device);

                        logger.w(tag + " onCommandResponse data is " + HexFormat.toHex(rspData));
                        // The second byte ties the response to the command that was sent
                        if (rspData.length >= 3 && rspData[1] == this.command.getParam().getParamData()[1]) {
                            continuation.continueWithSuccess(java.util.Arrays.copyOfRange(rspData, 2, rspData.length));

                            // Removing the callback after resuming keeps later device commands
                            // from reaching it.
                            manager.getController().removeBTRcspEventCallback(this);
                        }
                    }
                    return;
                }
            }
        }

        continuation.continueWithFailure(new MsdkException(
                "Response data for " + tag + " is too short", null, null));
    }
}
