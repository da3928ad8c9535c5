/*
 * A no-argument action that calls updateState(false, false, false) on the host and returns Unit;
 * every classId takes that same call.
 */
package mibevo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MibeVoDismiss implements Function0 {
    public final int classId;
    public final RemoveAccountDialog host;

    public MibeVoDismiss(RemoveAccountDialog deviceInfoContinuation, int i) {
        this.classId = i;
        this.host = deviceInfoContinuation;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.host.updateState(false, false, false);
                return Unit.INSTANCE;
            default:
                this.host.updateState(false, false, false);
                return Unit.INSTANCE;
        }
    }
}
