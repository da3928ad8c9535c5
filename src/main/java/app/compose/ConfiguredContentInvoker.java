/*
 * Holds the arguments of one Throwables.renderConfigured call and repeats that call whenever
 * Compose invokes it with a Composer and an Integer, always returning Unit. The captured fields
 * are passed back in constructor order.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import app.widgets.Throwables;

public final class ConfiguredContentInvoker implements Function2 {
    public final Modifier $startDelayMillis;
    public final boolean $emptyVisibility;
    public final long $isEmpty;
    public final long $countMillis;
    public final ComposableLambda $showDismiss;
    /**
     * Changed-flags mask captured from the original call. It is re-derived on each invoke and
     * never mutated.
     */
    public final int $$changed;

    public ConfiguredContentInvoker(Modifier modifier2, boolean z, long j, long j2, ComposableLambda composableLambda, int i) {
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
        // Sets bit 0 of the captured mask before normalising it with updateChangedFlags, the form
        // Compose restart callbacks use. The Integer argument is only checked for null by the
        // getClass call above.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposableLambda composableLambda = this.$showDismiss;
        Throwables.renderConfigured(this.$startDelayMillis, this.$emptyVisibility, this.$isEmpty, this.$countMillis, composableLambda, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
