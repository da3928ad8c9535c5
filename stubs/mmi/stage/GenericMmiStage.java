// Stand-in for the chip vendor's SDK: one stage of its legacy queued MMI manager (control library;
// outside code no registry serves). The caller's own RACE command (type, id, payload) sent as given; its answer handed to the
// running flow as it came.
package mmi.stage;

import app.lorvevel.control.FlowStateNotifier;
import app.mmi.MmiManager;

import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

public class GenericMmiStage extends LegacyRaceStage {
    /** Packet type of the request as the caller gives it. */
    public byte cmdType;

    public GenericMmiStage(MmiManager manager) {
        super(manager);
    }

    public GenericMmiStage(MmiManager manager, int kind) {
        super(manager, kind);
    }

    @Override
    public void enqueueCommand() {
        bluetooth.packet.Packet pkt = new bluetooth.packet.Packet(cmdType, payload(), expectedCommand);
        txQueue.offer(pkt);
        pendingCmds.put(stageName, pkt);
    }

    /**
     * Its answer goes to the running flow as it came, a SEND_CUSTOM_CMD result (as CommonStage hands a custom command's on), once
     * the manager has moved on from this stage (the next flow's stages start after it).
     */
    @Override
    public void handleResponse(int command, byte[] bytes, byte status, int cmdType) {
        Runnable report = () -> {
            for (Object l : callback.listeners.values()) {
                if (l instanceof FlowStateNotifier) {
                    LorvevelBaseMsg msg = new LorvevelBaseMsg();
                    msg.setMessageId(LorvevelMessageID.SEND_CUSTOM_CMD);
                    msg.setMsgContent(bytes);
                    ((FlowStateNotifier) l).session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
                }
            }
        };
        if (mmiManager.handler != null) {
            mmiManager.handler.post(report);
        } else {
            report.run();
        }
    }
}
