/*
 * Every callback except OnRespSuccess builds a fresh message with an id and a status. Timeout and
 * stop carry no content and copy the message id of the running flow, if there is one. Each read
 * callback sets a fixed id and passes the value it read as content.
 */
package app.lorvevel.control;

import com.lorvevel.libcommon.LorvevelCommonListener;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.lorvevel.sdk.api.utils.DeviceType;

/**
 * Turns each common manager callback into an LorvevelBaseMsg and hands it to
 * CommonControl.updateResult, which reports it for the running flow and then starts the next
 * queued flow.
 */
public final class CommonResultListener implements LorvevelCommonListener {
    public final CommonControl control;

    public CommonResultListener(CommonControl control) {
        this.control = control;
    }

    /**
     * Left empty, so a bare success response neither reports a result nor advances the flow queue.
     */
    @Override
    public final void OnRespSuccess(String messageName) {
    }

    /**
     * With no running flow, the timeout message is sent without any message id.
     */
    @Override
    public final void onResponseTimeout() {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        FotaRequest flow = this.control.state.runningFlow;
        if (flow != null) {
            result.setMessageId(flow.messageId);
        }

        CommonControl.updateResult(this.control, LorvevelStatusCode.STATUS_TIMEOUT, result);
    }

    @Override
    public final void onStopped(String reason) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        FotaRequest flow = this.control.state.runningFlow;
        if (flow != null) {
            result.setMessageId(flow.messageId);
        }

        CommonControl.updateResult(this.control, LorvevelStatusCode.STATUS_FAIL, result);
    }

    @Override
    public final void onNotifyReadChipName(boolean success, String chipName) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        // The chip name is reported under GET_CHIP_SETTING, the same id that HostStateHandler
        // queues with the GET_CHIP_NAME request.
        result.setMessageId(LorvevelMessageID.GET_CHIP_SETTING);
        result.setMsgContent(chipName);
        CommonControl.updateResult(this.control,
                success ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL, result);
    }

    @Override
    public final void onNotifyReadDeviceRole(boolean success, byte role) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.DEVICE_ROLE);
        result.setMsgContent(role);
        CommonControl.updateResult(this.control,
                success ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL, result);
    }

    @Override
    public final void onNotifyReadDeviceType(byte mode, byte typeCode) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.DEVICE_TYPE);
        // A nonzero mode with type code 0 or 2 means earbuds; anything else means headset. For
        // example, mode 1 with type 2 gives EARBUDS, and mode 0 with any type gives HEADSET. This
        // callback has no success flag and always reports STATUS_SUCCESS.
        if (mode != 0 && (typeCode == 0 || typeCode == 2)) {
            result.setMsgContent(DeviceType.EARBUDS);
        } else {
            result.setMsgContent(DeviceType.HEADSET);
        }

        CommonControl.updateResult(this.control, LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public final void onNotifyReadNvdmVersion(boolean success, byte version) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.NVDM_VERSION);
        result.setMsgContent(version);
        CommonControl.updateResult(this.control,
                success ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL, result);
    }

    /**
     * The result byte is not used; the destination id is always reported as a success.
     */
    @Override
    public final void onNotifyAvailableDstId(byte result, byte dstId) {
        LorvevelBaseMsg message = new LorvevelBaseMsg();
        message.setMessageId(LorvevelMessageID.AVAILABLE_DST_ID);
        message.setMsgContent(dstId);
        CommonControl.updateResult(this.control, LorvevelStatusCode.STATUS_SUCCESS, message);
    }
}
