/*
 * Sends one ANC setting and records the device's answer on the queued packet. enqueueCommand
 * writes 0x00, 0x0A, ancMode, then ancSubMode only when hasSubMode is set, then ancValue; it
 * queues the packet and stores it under stageName in pendingCmds. handleResponse drops replies
 * whose byte 7 is not 0x0A and walks the listeners, logging any session without a running flow. It
 * then marks the stored packet Success on status 0x00 and NotSend otherwise, so enqueueCommand
 * must have run before the reply arrives.
 */
package mmi.stage;

import app.lorvevel.control.AB1562DeviceControl;
import app.lorvevel.control.FlowStateNotifier;
import app.mmi.LinkEventListener;
import app.mmi.MmiManager;
import bluetooth.packet.Packet;
import bluetooth.packet.SendState;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class AncOnStage extends MmiStage {
    public byte ancMode;
    public byte ancSubMode;
    /**
     * Decides whether ancSubMode is written, giving a five-byte payload instead of four; for
     * example, mode 0x01 with value 0x05 and no sub-mode gives {0x00, 0x0A, 0x01, 0x05}.
     */
    public boolean hasSubMode;
    public byte ancValue;

    public AncOnStage(MmiManager mmiManager) {
        super(mmiManager);
    }

    @Override
    public final void enqueueCommand() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0x00);
        stream.write(0x0A);
        stream.write(ancMode);
        if (hasSubMode) {
            stream.write(ancSubMode);
        }
        stream.write(ancValue);

        byte[] payload = stream.toByteArray();
        Packet cmd = new Packet((byte) 0x5A, payload, this.expectedCommand);
        txQueue.offer(cmd);
        pendingCmds.put(stageName, cmd);
    }

    @Override
    public final void handleResponse(int command, byte[] bytes, byte mStatusCode, int cmdType) {
        // Byte 7 must exist, so a reply shorter than 8 bytes throws here; on a mismatch the method
        // returns before the packet's send state is touched.
        if (bytes[7] != 0x0A) {
            return;
        }
        logger.d(this.stageName, "MmiStageAncOn resp status: " + mStatusCode);

        if(ancMode == 0x09 || ancMode == 0x0A || ancMode == 0x0B){
            for (LinkEventListener listener : (Collection<LinkEventListener>) ((ConcurrentHashMap) this.callback.listeners).values()) {
                if (listener != null) {
                    FlowStateNotifier notifier = (FlowStateNotifier) listener;
                    AB1562DeviceControl control = notifier.session;
                    if (control.session.runningFlow == null) {
                        control.logger.d(control.tag, "state = mRunningFlow is null");
                    }
                }
            }
        }else {
            for (LinkEventListener listener : (Collection<LinkEventListener>) ((ConcurrentHashMap) this.callback.listeners).values()) {
                if (listener != null) {
                    FlowStateNotifier notifier = (FlowStateNotifier) listener;
                    AB1562DeviceControl control = notifier.session;
                    if (control.session.runningFlow == null) {
                        control.logger.d(control.tag, "state = mRunningFlow is null");
                    }
                }
            }
        }

        Packet pkt = this.pendingCmds.get(this.stageName);
        // statusCode is not changed in this method, so onResponse sets responseSuccess from the
        // status byte it read from the reply.
        if (mStatusCode == 0x00) {
            pkt.sendState = SendState.Success;
        } else {
            pkt.sendState = SendState.NotSend;
        }
    }
}
