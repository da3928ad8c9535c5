package app.broadcast.ui;

import Zu.A_2;

import app.recording.RecordingSections;

import app.function.a_2;
import app.function.m_2;

public final class DispatchLambda implements m_2 {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final a_2 callback;
    public final int changed;

    /**
     * kind is the last constructor argument even though it is stored first.
     */
    public DispatchLambda(boolean firstFlag, boolean secondFlag, a_2 callback, int changed, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects the target: 0 calls showEmptyState, any other value calls PlayerControls
        // with the same flags and callback.
        switch (this.kind) {
            case 0:
                e0.m_2 composer = (e0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 forces the low bit on, so 4 becomes 5.
                BroadcastScreensKt.showEmptyState(this.firstFlag, this.secondFlag, this.callback, composer, e0.b_2.D(this.changed | 1));
                return A_2.a;
            default:
                e0.m_2 composer2 = (e0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                RecordingSections.PlayerControls(this.firstFlag, this.secondFlag, this.callback, composer2, e0.b_2.D(this.changed | 1));
                return A_2.a;
        }
    }
}
