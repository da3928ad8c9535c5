/*
 * Captures the arguments of AnalyticsToggleRows.AnalyticsToggleRow and replays that call when
 * given a Composer. The arguments are an enabled flag, a callback, three floats and a Supplier.
 * Unlike BooleanComposableInvoker, the callback comes right after the flag and a Supplier is
 * passed last, so the two invokers are not interchangeable.
 */
package compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.function.BiFunction;
import app.function.Supplier;


import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleComposableInvoker implements BiFunction {
    public final boolean enabled;
    public final Function1 callback;
    public final float value1;
    public final float value2;
    public final float value3;
    public final Supplier shape;
    public final int flags;

    public ToggleComposableInvoker(boolean enabled, Function1 callback, float value1, float value2, float value3, Supplier shape, int flags) {
        this.enabled = enabled;
        this.callback = callback;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int _changed = ((Integer) p1).intValue();
        // The caller's mask is thrown away. The captured flags with the lowest bit set go through
        // updateChangedFlags.
        _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.ui.util.AnalyticsToggleRows.AnalyticsToggleRow(this.enabled, this.callback, this.value1, this.value2, this.value3, this.shape, composer, _changed);
        return Unit.INSTANCE;
    }
}
