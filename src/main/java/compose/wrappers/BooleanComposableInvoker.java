/*
 * Holds the arguments of a ToggleRows.toggleRow call and replays that call when given a Composer
 * and an Integer change mask. The enabled and selected flags, three floats and a callback are
 * passed through in constructor order, followed by the composer.
 */
package compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.function.BiFunction;

import kotlin.jvm.functions.Function1;

import rx.ToggleRows;

import kotlin.Unit;

public final class BooleanComposableInvoker implements BiFunction {
    public final boolean enabled;
    public final boolean selected;
    public final float value1;
    public final float value2;
    public final float value3;
    public final Function1 callback;
    public final int flags;

    public BooleanComposableInvoker(boolean enabled, boolean selected, float value1, float value2, float value3, Function1 callback, int flags) {
        this.enabled = enabled;
        this.selected = selected;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int _changed = ((Integer) p1).intValue();
        // The caller's mask is discarded. The captured flags, with the lowest bit set, are
        // normalised by updateChangedFlags and passed on instead.
        _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ToggleRows.toggleRow(this.enabled, this.selected, this.value1, this.value2, this.value3, this.callback, composer, _changed);
        return Unit.INSTANCE;
    }
}
