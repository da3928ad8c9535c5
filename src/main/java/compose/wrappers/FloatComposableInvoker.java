/*
 * Stores a flag, three floats, a Function1 and a change mask, and replays one of three row
 * composables with them when called with a Composer. kind 0 calls DatabaseTransactions.sliderRow,
 * 1 calls ToggleSwitchRows.ToggleSwitchRow, and any other value calls Collections2.rangeSlider.
 * All three take the same argument list in the same order, so one set of fields serves every kind.
 * In each branch the caller's change mask is dropped, and the captured flags with bit 1 set go
 * through updateChangedFlags.
 */
package compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import data.DatabaseTransactions;

import kotlin.jvm.functions.Function1;

import app.function.BiFunction;

import rx.AppUtils;

import widgets.Collections2;

import kotlin.Unit;

// Re-invokes one of three slider-style composables with the captured arguments, selected by kind
public final class FloatComposableInvoker implements BiFunction {
    public final boolean flag;
    public final float value1;
    public final float value2;
    public final float value3;
    public final Function1 content;
    public final int flags;
    public final int kind;

    /**
     * kind is not checked. Any value other than 0 or 1, negatives included, reaches rangeSlider.
     */
    public FloatComposableInvoker(boolean flag, float value1, float value2, float value3, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Overwritten in every branch, so the mask passed by the caller never reaches the
        // composables.
        int _changed = ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DatabaseTransactions.sliderRow(this.flag, this.value1, this.value2, this.value3, this.content, composer, _changed);
                return Unit.INSTANCE;
            }
            case 1: {
                _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                rx.ToggleSwitchRows.ToggleSwitchRow(this.flag, this.value1, this.value2, this.value3, this.content, composer, _changed);
                return Unit.INSTANCE;
            }
            default: {
                _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The same arguments that sliderRow and ToggleSwitchRow receive are passed here,
                // with content as the Function1 argument.
                Collections2.rangeSlider(this.flag, this.value1, this.value2, this.value3, this.content, composer, _changed);
                return Unit.INSTANCE;
            }
        }
    }
}
