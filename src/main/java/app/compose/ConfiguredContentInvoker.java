package app.compose;

import app.lang.Unit;

import app.function.BiFunction;

import app.modifier.Modifier2;

import app.runtime.Composer;
import app.runtime.ComposeFlags;

import app.composable.ComposableLambda;

import app.widgets.Throwables;

/**
 * Restart callback for Throwables.renderConfigured. The captured values are passed back in the
 * order the constructor took them.
 */
public final class ConfiguredContentInvoker implements BiFunction {
    public final Modifier2 $startDelayMillis;
    public final boolean $emptyVisibility;
    public final long $isEmpty;
    public final long $countMillis;
    public final ComposableLambda $showDismiss;
    public final int $$changed;

    public ConfiguredContentInvoker(Modifier2 modifier2, boolean z, long j, long j2, ComposableLambda composableLambda, int i) {
        this.$startDelayMillis = modifier2;
        this.$emptyVisibility = z;
        this.$isEmpty = j;
        this.$countMillis = j2;
        this.$showDismiss = composableLambda;
        this.$$changed = i;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Same flags as the first call, with bit 0 set to force recomposition.
        int iUpdateChangedFlags = ComposeFlags.updateChangedFlags(this.$$changed | 1);
        ComposableLambda composableLambda = this.$showDismiss;
        Throwables.renderConfigured(this.$startDelayMillis, this.$emptyVisibility, this.$isEmpty, this.$countMillis, composableLambda, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
