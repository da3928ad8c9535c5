/*
 * Reacts to host link state for the MMI manager. On initialization it switches the transport to H4
 * and drops any queued and current stage. On disconnect it stops the response timer and reopens
 * the host when the reopen flag is set.
 */
package app.lorvevel.mmi;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

import java.util.concurrent.TimeUnit;

public final class MmiHostStateListener implements HostStateListener {
    public final MmiManager manager;

    public MmiHostStateListener(MmiManager manager) {
        this.manager = manager;
    }

    @Override
    public void onHostWaitingConnectable() {
    }

    @Override
    public void onHostInitialized() {
        manager.host.changeTransport(AbstractTransport.Type.H4);
        boolean locked = false;
        try {
            // If the lock can't be had within 5 s, the queue and current stage are left as they
            // are.
            if (manager.queueLock.tryLock() || manager.queueLock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                locked = true;
                manager.stageQueue.clear();
                manager.currentStage = null;
            }
        } catch (Exception e) {
            manager.logger.e(e);
        } finally {
            if (locked) {
                manager.queueLock.unlock();
            }
        }
    }

    @Override
    public void onHostConnected() {
    }

    @Override
    public void onHostDisconnected() {
        manager.logger.d("AirohaMmiMgr158x", "onHostDisconnected reopen flag: " + manager.host.getReopenFlag());
        // Stopped first so that a stage waiting on the lost link does not also time out after the
        // disconnect.
        manager.stopRspTimer();
        if (manager.host.getReopenFlag()) {
            manager.host.reopen();
        }
    }

    @Override
    public void onHostError(int error) {
    }
}
