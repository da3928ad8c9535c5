// Stand-in for the chip vendor's FOTA SDK (not served by any registry), written from its callers.
package params;

import app.mode.WorkMode;

/**
 * Transfer parameters of one earbud (role id: 1 agent/left, 0 partner/right) for a firmware
 * update: the transfer mode number, the work mode (active, background, adaptive) and the interval
 * in ms between data packets (0 for active transfers).
 */
public final class FotaParams {
    public final int role;
    public int mode = 2;
    public WorkMode fotaMode = WorkMode.Active;
    public int interval = 0;

    public FotaParams(int role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "FotaParams(role=" + role + ", mode=" + mode + ", fotaMode=" + fotaMode + ", interval=" + interval + ")";
    }
}
