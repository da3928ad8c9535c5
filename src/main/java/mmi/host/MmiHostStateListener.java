/*
 * Responds to host lifecycle events on behalf of the MMI manager. When the host is initialized, it
 * switches the transport to H4 and then, under the same queueLock the packet listener uses,
 * empties the stage queue and drops the current stage. On disconnect it stops the response timer
 * and reopens the host only when the reopen flag is set. Connection, connectable-wait and error
 * events are ignored.
 */
package mmi.host;

import app.lorvevel.mmi.MmiManager;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

import java.util.concurrent.TimeUnit;

/**
 * 监听 Host 状态变化
 */
public final class MmiHostStateListener
        implements HostStateListener {
    public final MmiManager manager;

    public MmiHostStateListener(MmiManager lorvevelMmiMgr) {
        this.manager = lorvevelMmiMgr;
    }

    @Override
    public void onHostInitialized() {
        manager.host.changeTransport(AbstractTransport.Type.H4);
        // 清空
        try {
            // Waits up to 5000 ms for the lock; if it cannot be taken, the queue and the current
            // stage stay as they are.
            if (manager.queueLock.tryLock()
                    || manager.queueLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                manager.stageQueue.clear();
                manager.currentStage = null;
            }
        } catch (Exception ex) {
            manager.logger.e(ex);
        } finally {
            if (manager.queueLock.isHeldByCurrentThread()) {
                manager.queueLock.unlock();
            }
        }
    }

    @Override
    public void onHostConnected() {
    }

    @Override
    public void onHostWaitingConnectable() {
    }

    @Override
    public void onHostDisconnected() {
        manager.logger.d("LorvevelMmiMgr", "onHostDisconnected reopen flag: " + manager.host.getReopenFlag());
        // The timer is stopped on every disconnect, whether or not the host is reopened.
        manager.stopRspTimer();
        if (this.manager.host.getReopenFlag()) {
            manager.host.reopen();
        }
    }

    @Override
    public void onHostError(int i) {
    }
}
