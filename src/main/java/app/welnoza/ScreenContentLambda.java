/*
 * Function2 that re-runs AppUtilsKt.screenContent with the arguments captured at construction,
 * taking a composer and an Integer change value. It ignores the incoming change value and rebuilds
 * the mask from the stored flags.
 */
package app.welnoza;

import kotlin.jvm.functions.Function1;

import app.util.AppUtilsKt;

import kotlin.Unit;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {

    public final RentaNexState state;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlinx.coroutines.flow.Flow flow;
    public final boolean expanded;
    public final boolean loading;
    public final Function1 onClick;
    public final kotlin.jvm.functions.Function0 onBack;
    public final int flags;

    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, RentaNexState state, boolean enabled,
                               kotlinx.coroutines.flow.Flow flow, boolean expanded, boolean loading,
                               Function1 onClick, kotlin.jvm.functions.Function0 onBack, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.flow = flow;
        this.expanded = expanded;
        this.loading = loading;
        this.onClick = onClick;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set before updateChangedFlags; for example stored flags 6 become 7, and
        // the result is passed to screenContent as its changed mask.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppUtilsKt.screenContent(this.modifier, this.state, this.enabled, this.flow, this.expanded, this.loading, this.onClick, this.onBack, composer, changed);
        return Unit.INSTANCE;
    }
}
