/*
 * Reacts to connection-level events from the host for the same update manager. On connect, the
 * transport is switched to H4 and the host is initialised. Initialisation then decides whether to
 * resume. A disconnect finishes a commit, reopens for a role handover, or aborts. The shared flags
 * isRestarting, isCommitting, isRoleSwitching and isActive pick each branch, and their order of
 * checks matters.
 */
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
        this.manager.host.changeTransport(AbstractTransport.Type.H4);
        this.manager.host.init();
    }

    @Override
    public void onHostDisconnected() {
        this.manager.logger.d("AirohaFotaMgr1568", "function = onHostDisconnected()");
        this.manager.stopPingTask();
        this.manager.cancelPendingCommands();
        this.manager.stopTimers();
        // The queue and current stage are cleared only when a queue exists; the flags below still
        // decide what follows.
        if (this.manager.stageQueue != null) {
            this.manager.logger.d("AirohaFotaMgr1568", "state = clear mStagesQueue");
            this.manager.stageQueue.clear();
            this.manager.currentStage = null;
        }
        this.manager.logger.d("AirohaFotaMgr1568", "variable = mIsDoingRoleSwitch: " + this.manager.isRoleSwitching);
        this.manager.logger.d("AirohaFotaMgr1568", "variable = mIsDoingCommit: " + this.manager.isCommitting);
        // A drop during a commit is treated as the end of the update. Every non-null listener gets
        // onCompleted, then the host is reopened if shouldReopen is set; otherwise isActive is
        // cleared.
        if (this.manager.isCommitting) {
            for (FotaEventDispatcher dispatcher : (List<FotaEventDispatcher>) this.manager.mgrListeners) {
                if (dispatcher != null) {
                    dispatcher.onCompleted();
                }
            }
            if (this.manager.shouldReopen) {
                this.manager.host.reopen();
                return;
            } else {
                this.manager.isActive = false;
                return;
            }
        }
        // During a role switch the drop is expected. Each listener logs an RHO notice through a
        // control chosen by controlType (0, or any other value), and the host is reopened.
        if (this.manager.isRoleSwitching) {
            this.manager.logger.d("AirohaFotaMgr1568", "function = notifyRHO");
            for (FotaEventDispatcher dispatcher : (List<FotaEventDispatcher>) this.manager.mgrListeners) {
                if (dispatcher != null) {
                    switch (dispatcher.controlType) {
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
        // Any other drop while active aborts with ABNORMALLY_DISCONNECTED and clears the global
        // rhoPending flag.
        if (this.manager.isActive) {
            this.manager.isActive = false;
            FotaGlobals.rhoPending = false;
            this.manager.abort(FotaStatus2.ABNORMALLY_DISCONNECTED);
        }
    }

    @Override
    public void onHostError(int code) {
        this.manager.logger.d("AirohaFotaMgr1568", "function = onHostError(" + code + ")");
        this.manager.isActive = false;
        // A host error ends the session at once, with the numeric code in the failure text.
        this.manager.fail("Connection Error: " + code);
    }

    @Override
    public void onHostInitialized() {
        this.manager.logger.d("AirohaFotaMgr1568", "function = onHostInitialized()");
        // After a restart, initialisation only sends the cancel command and clears the restart,
        // role-switch and active flags.
        if (this.manager.isRestarting) {
            this.manager.sendCancelCmd();
            this.manager.isRestarting = false;
            this.manager.isRoleSwitching = false;
            this.manager.isActive = false;
            return;
        }
        // Nothing resumes unless a reopening commit, a role switch or an active update is found.
        // For example, shouldReopen true with isCommitting false and the other two false returns
        // here.
        if (!(this.manager.shouldReopen && this.manager.isCommitting) && !this.manager.isRoleSwitching && !this.manager.isActive) {
            this.manager.isRoleSwitching = false;
            return;
        }
        // For a role switch, the RHO command is sent before continuing, and isRoleSwitching is
        // cleared only after continueFota.
        if (this.manager.isRoleSwitching) {
            this.manager.sendRoleSwitchRho();
        }
        ClassicFotaMgr.continueFota(this.manager);
        this.manager.isRoleSwitching = false;
    }

    @Override
    public void onHostWaitingConnectable() {
    }
}
