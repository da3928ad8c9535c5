/*
 * Sends a packet built from caller-set cmdType and payload, then passes the matching reply on to
 * listeners. enqueueCommand queues that packet under expectedCommand and stores it under
 * stageName. handleResponse logs every reply; for one whose command equals expectedCommand, it
 * marks the stored packet Success and hands the raw bytes to each listener's session as a
 * SEND_CUSTOM_CMD message with STATUS_SUCCESS.
 */
package mmi.stage;

import app.lorvevel.control.FlowStateNotifier;
import app.dispatch.LogBuilder;
import app.mmi.LinkEventListener;
import app.mmi.MmiManager;
import bluetooth.packet.Packet;
import bluetooth.packet.SendState;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class CommonStage extends MmiStage {
    public byte cmdType;
    public byte[] payload;

    public CommonStage(MmiManager mmiManager) {
        super(mmiManager);
    }

    @Override
    public final void enqueueCommand() {
        Packet pkt = new Packet(this.cmdType, this.payload, this.expectedCommand);
        txQueue.offer(pkt);
        this.pendingCmds.put(this.stageName, pkt);
    }

    @Override
    public final void handleResponse(int command, byte[] bytes, byte mStatusCode, int cmdType) {
        LogBuilder.appendHexAndLog(bytes, "", new StringBuilder("MmiStageCommon resp: "), logger, this.stageName);
        if (this.expectedCommand != command) return;

        Packet pkt = this.pendingCmds.get(this.stageName);
        pkt.sendState = SendState.Success;
        responseSuccess = true;
        // Forcing the field to 0 makes onResponse, which checks it after handleResponse returns,
        // report success even when the reply's own status byte was nonzero.
        statusCode = 0;

        for (LinkEventListener listener : (Collection<LinkEventListener>) ((ConcurrentHashMap) callback.listeners).values()) {
            if (listener != null) {
                FlowStateNotifier notifier = (FlowStateNotifier) listener;
                LorvevelBaseMsg msg = new LorvevelBaseMsg();
                msg.setMessageId(LorvevelMessageID.SEND_CUSTOM_CMD);
                msg.setMsgContent(bytes);
                notifier.session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
            }
        }
    }
}
