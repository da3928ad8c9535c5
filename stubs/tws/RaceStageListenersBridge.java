// Stand-in for the chip vendor's SDK (TWS/legacy MMI mode): reports parsed stage answers to the
// manager's listeners.
package tws;

import app.lorvevel.mmi.BatteryListener;
import app.lorvevel.mmi.MmiManager;

import mmistage.RaceStageListeners;

final class RaceStageListenersBridge {
    private RaceStageListenersBridge() {
    }

    static void reloadNv(MmiManager m, byte role, boolean ok) {
        RaceStageListeners.forEach(m, l -> l.notifyReloadNv(role, ok));
    }

    static void fwVersion(MmiManager m, byte role, String version) {
        RaceStageListeners.forEach(m, l -> l.notifyFwVersion(role, version));
    }

    /**
     * A bud's firmware information, told once to each device control: where a control that wraps another (a BatteryListener, which
     * hands it on to the one it wraps) is registered, it alone hears it, as MmiListenerMgr.notifyFlowResponse tells it.
     */
    static void fwInfo(MmiManager m, byte role, String vid, String pid) {
        final boolean[] wrapping = {false};
        RaceStageListeners.forEach(m, l -> wrapping[0] |= l instanceof BatteryListener);
        RaceStageListeners.forEach(m, l -> {
            if (!wrapping[0] || l instanceof BatteryListener) {
                l.notifyFwInfo(role, vid, pid);
            }
        });
    }

    static void battery(MmiManager m, byte role, byte level) {
        RaceStageListeners.forEach(m, l -> {
            l.notifyBatteryLevel(role, level);
            l.OnBattery(role, level);
        });
    }

    static void leakage(MmiManager m, byte role, byte[] status) {
        RaceStageListeners.forEach(m, l -> l.notifyLeakageDetectionStatus(role, status));
    }

    static void partnerExisting(MmiManager m, boolean existing) {
        RaceStageListeners.forEach(m, l -> l.notifyPartnerIsExisting(existing));
    }

    static void ancData(MmiManager m, byte[] data) {
        RaceStageListeners.forEach(m, l -> l.notifyAncData(data));
    }

    /** A custom command's answer, under both names the controls take it by (the AB155x's and the AB1568's). */
    static void customResponse(MmiManager m, byte[] packet) {
        RaceStageListeners.forEach(m, l -> {
            l.notifyCustomResp(packet);
            l.notifyCustomCommand(packet);
        });
    }

    static void roleByte(MmiManager m, role.FotaRole role, byte value) {
        RaceStageListeners.forEach(m, l -> l.notifyRoleByte(role, value));
    }

    /** The ANC module's status: its running filter and ANC gain. */
    static void ancStatus(MmiManager m, byte filter, short gain) {
        RaceStageListeners.forEach(m, l -> l.notifyAncStatus(filter, gain));
    }

    static void passThruGain(MmiManager m, short gain) {
        RaceStageListeners.forEach(m, l -> l.notifyGetPassThruGain(gain));
    }

    /** An ANC filter's gain (or the power state) set. */
    static void ancSet(MmiManager m) {
        RaceStageListeners.forEach(m, l -> l.notifySetAncPassThruGain());
    }
}
