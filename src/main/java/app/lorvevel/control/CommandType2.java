/*
 * Turns device callbacks about environment detection into results for AB1562DeviceControl. A reply
 * to a request is matched against the command of controller.session.runningFlow and reported
 * through updateResult. Unsolicited environment notifications go through updateGlobalResult
 * whatever is running. Timeouts and stops close whichever flow is running with a timeout or
 * failure status. The agentRight flag decides the order in which the fourth and fifth device
 * values reach LorvevelEnvironmentDetectionInfo, and all other callbacks are empty.
 */
package app.lorvevel.control;

import app.codec.AckMessage;
import app.codec.ChannelParams;
import app.codec.DeviceDataUpdate;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelEnvironmentDetectionInfo;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelNotifyModuleId;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import event.DeviceEventListener;
import role.FotaRole;

/**
 * Callback adapter that relays environment-detection responses and notifications
 * to {@link AB1562DeviceControl}.
 */
public final class CommandType2 implements DeviceEventListener {

    /**
     * Shared controller whose session.runningFlow is read on each callback to decide whether a
     * reply belongs to the pending request.
     */
    public final AB1562DeviceControl controller;

    public CommandType2(AB1562DeviceControl controller) {
        this.controller = controller;
    }

    @Override
    public void onEnvironmentDetectionInfo(DeviceDataUpdate deviceIoEnvironmentDetectionInfo) {
        controller.logger6.d(controller.tag, "function = notifyEnvironmentDetectionInfo");

        if (controller.session.runningFlow != null && controller.session.runningFlow.command == CommandId.GET_ENVIRONMENT_DETECTION_INFO) {

            LorvevelBaseMsg achieve = new LorvevelBaseMsg();
            achieve.setMessageId(LorvevelMessageID.ENVIRONMENT_DETECTION_INFO);

            LorvevelEnvironmentDetectionInfo info;

            // With agentRight set, the fourth and fifth values change places, so fourth 10 and
            // fifth 20 reach the info object as 20 then 10; the first three keep their order.
            if (controller.agentRight) {
                info = new LorvevelEnvironmentDetectionInfo(deviceIoEnvironmentDetectionInfo.first, deviceIoEnvironmentDetectionInfo.second, deviceIoEnvironmentDetectionInfo.third, deviceIoEnvironmentDetectionInfo.fifth, deviceIoEnvironmentDetectionInfo.fourth);
            } else {
                info = new LorvevelEnvironmentDetectionInfo(deviceIoEnvironmentDetectionInfo.first, deviceIoEnvironmentDetectionInfo.second, deviceIoEnvironmentDetectionInfo.third, deviceIoEnvironmentDetectionInfo.fourth, deviceIoEnvironmentDetectionInfo.fifth);
            }
            achieve.setMsgContent(info);

            controller.updateResult(LorvevelStatusCode.STATUS_SUCCESS, achieve);

        }
    }

    @Override
    public void onGetStatusResponse(byte type, byte status) {
        FotaRequest running = controller.session.runningFlow;
        if (running != null) {
            CommandId cmd = running.command;
            if (cmd == CommandId.GET_ENVIRONMENT_DETECTION_STATUS || cmd == CommandId.SET_ENVIRONMENT_DETECTION_STATUS) {

                LorvevelBaseMsg achieve = new LorvevelBaseMsg();
                achieve.setMessageId(LorvevelMessageID.ENVIRONMENT_DETECTION_STATUS);

                if (type == 0) {
                    // The byte is sign-extended, so a status of 0x7F gives 127 but 0xFF gives -1.
                    achieve.setMsgContent((int) status);
                    controller.updateResult(LorvevelStatusCode.STATUS_SUCCESS, achieve);
                } else {
                    achieve.setMsgContent(AB1562DeviceControl.getAncPrecheckMessage(controller, type));
                    controller.updateResult(LorvevelStatusCode.STATUS_FAIL, achieve);
                }
                // Returns so the info-request branch below is not tried after a status result was
                // sent.
                return;
            }
        }


        // For an info request only a nonzero type is reported here; a zero type sends nothing, so
        // success for this command comes only from onEnvironmentDetectionInfo.
        if (running != null && running.command == CommandId.GET_ENVIRONMENT_DETECTION_INFO) {

            LorvevelBaseMsg achieve = new LorvevelBaseMsg();
            achieve.setMessageId(LorvevelMessageID.ENVIRONMENT_DETECTION_INFO);

            if (type != 0) {
                achieve.setMsgContent(AB1562DeviceControl.getAncPrecheckMessage(controller, type));
                controller.updateResult(LorvevelStatusCode.STATUS_FAIL, achieve);
            }

        }
    }

    @Override
    public void onNotifyReceived(int module_id, Object data_body) {
        if (module_id == LorvevelNotifyModuleId.NOTIFY_ENVIRONMENT_DETECTION_INFO.getValue()) {
            LorvevelBaseMsg achieve = new LorvevelBaseMsg();
            achieve.setMessageId(LorvevelMessageID.ENVIRONMENT_DETECTION_INFO);

            // For this module id the body must be a DeviceDataUpdate, otherwise the cast throws
            // ClassCastException.
            DeviceDataUpdate deviceIoEnvironmentDetectionInfo = (DeviceDataUpdate) data_body;
            LorvevelEnvironmentDetectionInfo info;
            if (controller.agentRight) {
                info = new LorvevelEnvironmentDetectionInfo(deviceIoEnvironmentDetectionInfo.first, deviceIoEnvironmentDetectionInfo.second, deviceIoEnvironmentDetectionInfo.third, deviceIoEnvironmentDetectionInfo.fifth, deviceIoEnvironmentDetectionInfo.fourth);
            } else {
                info = new LorvevelEnvironmentDetectionInfo(deviceIoEnvironmentDetectionInfo.first, deviceIoEnvironmentDetectionInfo.second, deviceIoEnvironmentDetectionInfo.third, deviceIoEnvironmentDetectionInfo.fourth, deviceIoEnvironmentDetectionInfo.fifth);
            }
            achieve.setMsgContent(info);
            // Reported with updateGlobalResult, the path used here for pushed data, rather than
            // the per-request updateResult.
            AB1562DeviceControl.updateGlobalResult(controller, LorvevelStatusCode.STATUS_SUCCESS, achieve);

        }
    }

    @Override
    public void onResponseTimeout() {
        if (controller.session.runningFlow == null) {
            controller.logger6.d(controller.tag, "state = mRunningFlow is null");
            return;
        }

        FotaRequest running = controller.session.runningFlow;
        LorvevelBaseMsg achieve = null;

        if (running != null) {
            controller.logger6.d(controller.tag, "onResponseTimeout: " + controller.session.runningFlow.command);
            achieve = new LorvevelBaseMsg();
            // The result keeps the running flow's message id, so the timeout is reported under the
            // id that flow was started with.
            achieve.setMessageId(controller.session.runningFlow.messageId);
            achieve.setMsgContent("TIMEOUT: " + controller.session.runningFlow.command);
        }

        controller.updateResult(LorvevelStatusCode.STATUS_TIMEOUT, achieve);
    }

    @Override
    public void onStopped(String reason) {
        controller.logger6.d(controller.tag, "onStopped: " + reason);
        if (controller.session.runningFlow == null) {
            controller.logger6.d(controller.tag, "state = mRunningFlow is null");
            return;
        }

        FotaRequest running = controller.session.runningFlow;
        LorvevelBaseMsg achieve = null;

        if (running != null) {
            controller.logger6.d(controller.tag, "onStopped: " + controller.session.runningFlow.command);
            achieve = new LorvevelBaseMsg();
            achieve.setMessageId(controller.session.runningFlow.messageId);
            achieve.setMsgContent("FAIL: " + reason);
        }

        controller.updateResult(LorvevelStatusCode.STATUS_FAIL, achieve);
    }

    /**
     * The remaining events do not concern environment detection and are ignored here.
     */
    @Override public void onByteEvent(byte param1, byte param2) {}
    @Override public void onIntPairEvent(int param1, int param2) {}
    @Override public void onBytePairEvent(byte unused, byte deviceId) {}
    @Override public void onConnected() {}
    @Override public void onAckReceived(AckMessage ack) {}
    @Override public void onDataReceived(FotaRole role, byte cmdId, byte[] payload) {}
    @Override public void onRoleEvent(FotaRole role, byte value) {}
    @Override public void onRoleStatusEvent(FotaRole role, byte status) {}
    @Override public void onRawDataReceived(byte unused, byte[] countAndEntries) {}
    @Override public void onShortReceived(byte msbStatus, short friendId) {}
    @Override public void onPayloadReceived(byte unused, ChannelParams channelParams) {}
    @Override public void onBytePairReceived(byte bdAddr, byte status) {}
    @Override public void onThreeBytesReceived(byte unused, byte cmdId, byte cmdType) {}
    @Override public void OnRespSuccess(String reason) {
        if (controller.session.runningFlow == null) {
            controller.logger6.d(controller.tag, "state = mRunningFlow is null");
            return;
        }
    }
    @Override public void onStatusByteReceived(byte status, byte param) {}
}
