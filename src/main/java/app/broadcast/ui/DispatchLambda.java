/*
 * A Compose callback that repeats one of two composable calls with the same captured arguments:
 * kind 0 calls BroadcastScreensKt.showEmptyState, and any other kind calls
 * RecordingSections.PlayerControls. Both receive the two flags, the callback and the composer from
 * the caller, plus changed flags computed from the captured value.
 */
package app.broadcast.ui;

import kotlin.Unit;

import app.recording.RecordingSections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 callback;
    public final int changed;

    public DispatchLambda(boolean firstFlag, boolean secondFlag, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any nonzero kind falls to the default branch, so an unexpected kind renders
        // PlayerControls instead of failing.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The callee gets the captured changed value, with its lowest bit set, passed
                // through updateChangedFlags, not the changedArg passed in.
                BroadcastScreensKt.showEmptyState(this.firstFlag, this.secondFlag, this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                RecordingSections.PlayerControls(this.firstFlag, this.secondFlag, this.callback, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
