/*
 * Reacts to host lifecycle events for the MmiManager. On initialization it switches the host to
 * the H4 transport, then empties the stage queue and clears the current stage under the queue
 * lock. On disconnection it stops the response timer and reopens the host when the host's reopen
 * flag is set. Other events are ignored.
 */
package lorvevel.mmi;

import app.lorvevel.mmi.MmiManager;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

import java.util.concurrent.TimeUnit;

public final class MmiStateListener implements HostStateListener {

    public final MmiManager manager;

    public MmiStateListener(MmiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onHostInitialized() {
        manager.host.changeTransport(AbstractTransport.Type.H4);
        try {
            // If the lock is not acquired within 5000 ms, the queue and stage are left as they
            // were.
            if (manager.queueLock.tryLock() || manager.queueLock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                manager.stageQueue.clear();
                manager.currentStage = null;
            }
        } catch (Exception e) {
            manager.logger.e(e);
        } finally {
            if (manager.queueLock.isHeldByCurrentThread()) {
                manager.queueLock.unlock();
            }
        }
    }

    @Override
    public final void onHostConnected() {
        // no-op
    }

    @Override
    public final void onHostDisconnected() {
        manager.logger.d("AirohaMmiMgr1568", "onHostDisconnected reopen flag: " + manager.host.getReopenFlag());
        // Stops the timer first, so no timeout is reported for a link that is already down.
        manager.stopRspTimer();
        if (manager.host.getReopenFlag()) {
            manager.host.reopen();
        }
    }

    @Override
    public final void onHostWaitingConnectable() {
        // no-op
    }

    @Override
    public final void onHostError(int errorCode) {
        // no-op
    }
}
