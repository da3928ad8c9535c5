/*
 * Reacts to host link events on behalf of the manager. On connection, the transport is switched to
 * H4 and the host is initialised. On initialisation, the transport is switched to H4 again and any
 * queued or current stage is discarded. On disconnection, the response timer is stopped, stages
 * are discarded the same way, and the host is reopened when its reopen flag is set.
 */
package app.mmi;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;
import com.lorvevel.liblogger.LorvevelLogger;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MmiStateListener implements HostStateListener {
    public final MmiManager manager;

    public MmiStateListener(MmiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onHostConnected() {
        MmiManager manager = this.manager;
        ((LorvevelLogger) manager.logger).d("LorvevelMmiMgr", "onHostConnected");
        ((AbstractHost) manager.host).changeTransport(AbstractTransport.Type.H4);
        ((AbstractHost) this.manager.host).init();
    }

    @Override
    public final void onHostDisconnected() {
        LorvevelLogger lorvevelLogger = (LorvevelLogger) this.manager.logger;
        lorvevelLogger.d("LorvevelMmiMgr", "onHostDisconnected reopen flag: " + ((AbstractHost) this.manager.host).getReopenFlag());
        try {
            this.manager.stopRspTimer();
            // The queue's own lock is held, the same lock the packet listener uses, so no packet
            // can be matched against a stage while the queue is being cleared.
            synchronized ((ConcurrentLinkedQueue) this.manager.stageQueue) {
                ((ConcurrentLinkedQueue) this.manager.stageQueue).clear();
                this.manager.currentStage = null;
            }
        } catch (Exception e) {
            ((LorvevelLogger) this.manager.logger).e(e);
        }
        // Errors during clearing are only logged, so this reopen check still runs after a failure.
        if (((AbstractHost) this.manager.host).getReopenFlag()) {
            ((AbstractHost) this.manager.host).reopen();
        }
    }

    @Override
    public final void onHostError(int i) {
    }

    @Override
    public final void onHostInitialized() {
        try {
            ((AbstractHost) this.manager.host).changeTransport(AbstractTransport.Type.H4);
            synchronized ((ConcurrentLinkedQueue) this.manager.stageQueue) {
                ((ConcurrentLinkedQueue) this.manager.stageQueue).clear();
                this.manager.currentStage = null;
            }
        } catch (Exception e) {
            ((LorvevelLogger) this.manager.logger).e(e);
        }
    }

    @Override
    public final void onHostWaitingConnectable() {
    }
}
