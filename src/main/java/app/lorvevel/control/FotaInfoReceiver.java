/*
 * Receives per-bud firmware versions from the FOTA manager. For kind 0 it stores them in the
 * FotaControlImpl target and wakes a requestDFUInfo waiting there once the answer is complete.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.ota.FotaInfo;

import role.FotaRole;

public final class FotaInfoReceiver {
    /**
     * 0 means the target is a FotaControlImpl; the switch in onFotaInfo acts on no other value.
     */
    public final int kind;
    public final Object target;

    public FotaInfoReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void  resetFlow() {
    }

    private final void setRange(int start, int end) {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void setEnabled(boolean enabled) {
    }

    private final void  onRoleInfo(byte roleId, String version) {

    }

    /**
     * Example: with partnerRole false, the agent's version goes to leftVersion and the partner's
     * to rightVersion. With partnerRole true they swap, and the FotaInfo is built in swapped
     * order, so in both cases its first value is the agent's. In single mode the first answer
     * completes the query. An answer that arrives with no waiter still sets fotaInfo.
     */
    public final void onFotaInfo(byte roleId, String version) {
        switch (kind) {
            case 0:
                FotaControlImpl c = (FotaControlImpl) target;

                if (roleId == FotaRole.AGENT.getId() && !c.partnerRole
                    || roleId == FotaRole.PARTNER.getId() && c.partnerRole) {
                    c.leftVersion = version;
                } else {
                    c.rightVersion = version;
                }

                if (!c.dualBank) {
                    synchronized (c.notifyLock) {
                        c.fotaInfo = new FotaInfo(version, null);
                        c.logger.d("AB155xFotaControl", "state = notify FlowLock");
                        c.notifyLock.notify();
                    }
                } else {
                    if (c.leftVersion != null && c.rightVersion != null) {
                        synchronized (c.notifyLock) {
                            if (c.partnerRole) {
                                c.fotaInfo = new FotaInfo(c.rightVersion, c.leftVersion);
                            } else {
                                c.fotaInfo = new FotaInfo(c.leftVersion, c.rightVersion);
                            }

                            c.logger.d("AB155xFotaControl", "state = notify FlowLock");
                            c.notifyLock.notify();
                        }
                    }
                }
                break;

        }
    }
}
