/*
 * A no-argument action that hands one fixed constant to the stored callback and returns Unit. The
 * variant selects the constant: 0 to 2 pick a BelleVikMode, 3 to 5 a SuperhearingMode, and 6 and 7
 * a CrusherThemePresets value.
 */
package app.lifecycle;

import kotlin.Unit;

import app.function.Supplier;

import app.bramedor.BrameDorViewModel;

import app.hearing.model.SuperhearingMode;

import presets.CrusherThemePresets;

import kotlin.jvm.functions.Function1;

public final class EnumValueAction implements Supplier {
    public final int variant;
    /**
     * Receives the chosen constant on every invoke. The constructor does not check it for null.
     */
    public final Function1 callback;

    public EnumValueAction(int i, Function1 function1) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(BrameDorViewModel.BelleVikMode.SHAKE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(BrameDorViewModel.BelleVikMode.NOD);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(BrameDorViewModel.BelleVikMode.UP_DOWN);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(SuperhearingMode.OFF);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(SuperhearingMode.ANC);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(SuperhearingMode.TRANSPARENCY);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(CrusherThemePresets.reduced);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(CrusherThemePresets.expanded);
                return Unit.INSTANCE;
            // Any variant above 7, and any negative one, passes the standard preset, so an
            // out-of-range variant is never rejected.
            default:
                this.callback.invoke(CrusherThemePresets.standard);
                return Unit.INSTANCE;
        }
    }
}
