/*
 * Handles side and firmware-version reports for two FOTA control classes, picking the class by
 * kind and casting control to it on each call. setRightSide records which side the local device
 * is. onInfoReceived files each reported version as left or right, based on the role id and that
 * side. It then builds a FotaInfo under the controller's flowLock and calls notify, so one thread
 * waiting on that lock can continue. When mcSyncFota (kind 0) or dualChip (other kinds) is false,
 * one report is enough; otherwise both sides must be known first.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.ota.LorvevelFOTAControl;
import com.lorvevel.sdk.api.ota.FotaInfo;

import role.FotaRole;

// Shared callback body for Ab1568FotaControl (kind 0) and RelayFotaControl (any other kind).
public final class FotaControlDelegate {

    /**
     * 0 selects Ab1568FotaControl and every other value selects RelayFotaControl. control must be
     * that class, or each cast below throws ClassCastException.
     */
    public final int kind;
    /**
     * Held for the whole life of the delegate; every method reads and writes fields on it
     * directly.
     */
    public final LorvevelFOTAControl control;

    public FotaControlDelegate(LorvevelFOTAControl control, int kind) {
        this.kind = kind;
        this.control = control;
    }

    /**
     * Only logs and stores the flag; versions already filed as left or right are not moved when it
     * changes.
     */
    public final void setRightSide(boolean val) {
        switch (kind) {
            case 0:
                Ab1568FotaControl controller = (Ab1568FotaControl) control;
                controller.logger.d("AB1568FotaControl", "function = onAgentChannelReceived: isRightSide: " + val);
                controller.isRightSide = val;
                break;
            default:
                RelayFotaControl controller2 = (RelayFotaControl) control;
                controller2.logger.d("AB1568RelayFotaControl", "function = onAgentChannelReceived: isRightSide: " + val);
                controller2.isRightSide = val;
                break;
        }
    }

    // Stores the version reported for one side and wakes the waiting flow once the FotaInfo is complete.
    public final void onInfoReceived(byte roleId, String version) {
        switch (kind) {
            case 0:
                FotaRole role = FotaRole.AGENT;
                // AGENT on the left side or PARTNER on the right side counts as left. For example,
                // with isRightSide false, AGENT goes to leftFwName and PARTNER to rightFwName. A
                // role id matching neither goes to right.
                if (roleId == role.getId() && !((Ab1568FotaControl) control).isRightSide ||
                        roleId == FotaRole.PARTNER.getId() && ((Ab1568FotaControl) control).isRightSide) {
                    ((Ab1568FotaControl) control).leftFwName = version;
                } else {
                    ((Ab1568FotaControl) control).rightFwName = version;
                }
                // Single-report case: the FotaInfo holds only this version, with null as its
                // second value, and the method returns without checking the other name.
                if (!((Ab1568FotaControl) control).mcSyncFota) {
                    Ab1568FotaControl controller = (Ab1568FotaControl) control;
                    synchronized (controller.flowLock) {
                        ((Ab1568FotaControl) control).fotaInfo = new FotaInfo(version, null);
                        ((Ab1568FotaControl) control).logger.d("AB1568FotaControl", "state = notify FlowLock");
                        ((Ab1568FotaControl) control).flowLock.notify();
                    }
                    return;
                }
                Ab1568FotaControl controller2 = (Ab1568FotaControl) control;
                // Until both names are set, the call returns without notifying, so a waiter keeps
                // waiting.
                if (controller2.leftFwName == null) {
                    return;
                }
                if (((Ab1568FotaControl) control).rightFwName == null) {
                    return;
                }
                Ab1568FotaControl controller3 = (Ab1568FotaControl) control;
                // notify must run while holding flowLock's monitor, or it throws
                // IllegalMonitorStateException. The local side's version goes first: with
                // isRightSide true, the info is (rightFwName, leftFwName). The names are not
                // cleared here, so once both are set, every later report rebuilds the info and
                // notifies again.
                synchronized (controller3.flowLock) {
                    if (((Ab1568FotaControl) control).isRightSide) {
                        ((Ab1568FotaControl) control).fotaInfo = new FotaInfo(((Ab1568FotaControl) control).rightFwName, ((Ab1568FotaControl) control).leftFwName);
                    } else {
                        ((Ab1568FotaControl) control).fotaInfo = new FotaInfo(((Ab1568FotaControl) control).leftFwName, ((Ab1568FotaControl) control).rightFwName);
                    }
                    ((Ab1568FotaControl) control).logger.d("AB1568FotaControl", "state = notify FlowLock");
                    ((Ab1568FotaControl) control).flowLock.notify();
                }
                break;
            default:
                FotaRole role2 = FotaRole.AGENT;
                // Same filing rule as kind 0, applied to RelayFotaControl fields.
                if (roleId == role2.getId() && !((RelayFotaControl) control).isRightSide ||
                        roleId == FotaRole.PARTNER.getId() && ((RelayFotaControl) control).isRightSide) {
                    ((RelayFotaControl) control).leftFwName = version;
                } else {
                    ((RelayFotaControl) control).rightFwName = version;
                }
                // Mirrors the kind 0 flow, with dualChip in place of mcSyncFota and its own log
                // tag.
                if (!((RelayFotaControl) control).dualChip) {
                    RelayFotaControl controller4 = (RelayFotaControl) control;
                    synchronized (controller4.flowLock) {
                        ((RelayFotaControl) control).fotaInfo = new FotaInfo(version, null);
                        ((RelayFotaControl) control).logger.d("AB1568RelayFotaControl", "state = notify FlowLock");
                        ((RelayFotaControl) control).flowLock.notify();
                    }
                    return;
                }
                RelayFotaControl controller5 = (RelayFotaControl) control;
                if (controller5.leftFwName == null) {
                    return;
                }
                if (((RelayFotaControl) control).rightFwName == null) {
                    return;
                }
                RelayFotaControl controller6 = (RelayFotaControl) control;
                synchronized (controller6.flowLock) {
                    if (((RelayFotaControl) control).isRightSide) {
                        ((RelayFotaControl) control).fotaInfo = new FotaInfo(((RelayFotaControl) control).rightFwName, ((RelayFotaControl) control).leftFwName);
                    } else {
                        ((RelayFotaControl) control).fotaInfo = new FotaInfo(((RelayFotaControl) control).leftFwName, ((RelayFotaControl) control).rightFwName);
                    }
                    ((RelayFotaControl) control).logger.d("AB1568RelayFotaControl", "state = notify FlowLock");
                    ((RelayFotaControl) control).flowLock.notify();
                }
                break;
        }
    }
}
