/*
 * Restart callback that re-invokes one of four spacer composables with a captured size when it is
 * called with a Composer. The captured kind picks the target: 0 and 1 go to AppUtilsKt's
 * horizontal and vertical spacers, and 2 and any other value go to Spacers' horizontal and
 * vertical. Every branch passes the same composer plus flags derived from the captured
 * changedFlags, and returns Unit.
 */
package ui;

import kotlin.Unit;

import spacing.Spacers;

import kotlin.jvm.functions.Function2;

import app.util.AppUtilsKt;

public final class DispatchLambda implements Function2 {
    public final int kind;

    public final float size;

    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changed).intValue();
        // kind selects which composable is restarted with the captured size
        switch(kind) {
            case 0:
                // OR-ing with 1 sets the lowest bit before updateChangedFlags; a captured 6 goes
                // in as 7. Every branch derives its flags the same way.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtilsKt.renderHorizontalSpacer(size, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtilsKt.renderVerticalSpacer(size, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Spacers.horizontal(size, composer, flags3);
                return Unit.INSTANCE;
            // Any kind outside 0 to 2, including a negative one, lands here and calls
            // Spacers.vertical.
            default:
                int flags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Spacers.vertical(size, composer, flags4);
                return Unit.INSTANCE;
        }
    }

    public DispatchLambda(float size, int changedFlags, int kind) {
        this.kind = kind;
        this.size = size;
        this.changedFlags = changedFlags;
    }
}
