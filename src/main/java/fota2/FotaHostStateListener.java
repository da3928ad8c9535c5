package fota2;

import app.lorvevel.control.Ab1568FotaControl;
import app.lorvevel.control.FotaEventDispatcher;
import app.lorvevel.control.RelayFotaControl;

import config.FotaGlobals;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

import java.util.List;

public final class FotaHostStateListener implements HostStateListener {
    public final ClassicFotaMgr manager;

    public FotaHostStateListener(ClassicFotaMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onHostConnected() {
        this.manager.logger.d("AirohaFotaMgr1568", "function = onHostConnected()");
        // The transport is switched to H4 before the host is initialized.
        this.manager.host.changeTransport(AbstractTransport.Type.H4);
        this.manager.host.init();
    }

    @Override
    public void onHostDisconnected() {
        this.manager.logger.d("AirohaFotaMgr1568", "function = onHostDisconnected()");
        this.manager.stopPingTask();
        this.manager.clearPendingCommand();
        this.manager.stopStageTimers();
        // Dropping the queue and the current stage means no later event can resume a stage from
        // before the disconnect.
        if (this.manager.stagesQueue != null) {
            this.manager.logger.d("AirohaFotaMgr1568", "state = clear mStagesQueue");
            this.manager.stagesQueue.clear();
            this.manager.currentStage = null;
        }
        this.manager.logger.d("AirohaFotaMgr1568", "variable = mIsDoingRoleSwitch: " + this.manager.isDoingRoleSwitch);
        this.manager.logger.d("AirohaFotaMgr1568", "variable = mIsDoingCommit: " + this.manager.isDoingCommit);
        // Commit is checked before role switch. During a commit, a disconnect is treated as part
        // of the commit, not as a failure.
        if (this.manager.isDoingCommit) {
            for (FotaEventDispatcher dispatcher : (List<FotaEventDispatcher>) this.manager.listeners) {
                if (dispatcher != null) {
                    dispatcher.onCommitDisconnected();
                }
            }
            if (this.manager.reopenAfterCommit) {
                this.manager.host.reopen();
                return;
            } else {
                this.manager.fotaActive = false;
                return;
            }
        }
        if (this.manager.isDoingRoleSwitch) {
            this.manager.logger.d("AirohaFotaMgr1568", "function = notifyRHO");
            for (FotaEventDispatcher dispatcher : (List<FotaEventDispatcher>) this.manager.listeners) {
                if (dispatcher != null) {
                    // Both kinds only log the notification. The reopen below is what continues the
                    // role switch.
                    switch (dispatcher.kind) {
                        case 0:
                            ((Ab1568FotaControl) dispatcher.target).logger.d("AB1568FotaControl", "function = onRhoNotification");
                            break;
                        default:
                            ((RelayFotaControl) dispatcher.target).logger.d("AB1568RelayFotaControl", "function = onRhoNotification");
                            break;
                    }
                }
            }
            this.manager.host.reopen();
            return;
        }
        // Any other disconnect during an active FOTA aborts it and clears the pending-RHO flag.
        if (this.manager.fotaActive) {
            this.manager.fotaActive = false;
            FotaGlobals.rhoPending = false;
            this.manager.abort(FotaStatus2.ABNORMALLY_DISCONNECTED);
        }
    }

    @Override
    public void onHostError(int code) {
        this.manager.logger.d("AirohaFotaMgr1568", "function = onHostError(" + code + ")");
        this.manager.fotaActive = false;
        this.manager.fail("Connection Error: " + code);
    }

    @Override
    public void onHostInitialized() {
        this.manager.logger.d("AirohaFotaMgr1568", "function = onHostInitialized()");
        // After a restart, the host only sends cancel and clears the flags; FOTA does not
        // continue.
        if (this.manager.isRestarting) {
            this.manager.sendCancelCmd();
            this.manager.isRestarting = false;
            this.manager.isDoingRoleSwitch = false;
            this.manager.fotaActive = false;
            return;
        }
        // FOTA continues only for a commit with reopen, a role switch, or an already active FOTA.
        if (!(this.manager.reopenAfterCommit && this.manager.isDoingCommit) && !this.manager.isDoingRoleSwitch && !this.manager.fotaActive) {
            this.manager.isDoingRoleSwitch = false;
            return;
        }
        if (this.manager.isDoingRoleSwitch) {
            this.manager.sendRoleSwitchRho();
        }
        ClassicFotaMgr.continueFota(this.manager);
        // Cleared after continueFota, so that call still sees the role switch as in progress.
        this.manager.isDoingRoleSwitch = false;
    }

    @Override
    public void onHostWaitingConnectable() {
    }
}
