/*
 * Stores two flags, two actions and a changed mask for a later Compose replay. invoke draws a
 * ToggleGroup for variant 0 and an ActionGroup for any other variant, passing the same four values
 * in the same order.
 */
package app.lifecycle;

import kotlin.Unit;

import a.ActionGroupKt;

import app.function.BiFunction;

import app.function.Supplier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import vv.ToggleGroupKt;

public final class PairComposable implements BiFunction {
    public final int variant;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Supplier firstAction;
    public final Supplier secondAction;
    public final int changed;

    /**
     * The last two parameters map differently from their field order: i2 becomes changed and i3
     * becomes variant.
     */
    public PairComposable(boolean z, boolean z2, Supplier supplier, Supplier supplier2, int i2,int i3) { // Параметры тумблера и обратный вызов
        this.variant = i3;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstAction = supplier;
        this.secondAction = supplier2;
        this.changed = i2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (variant) {

            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Unit unit = Unit.INSTANCE;
                // Both branches set the lowest bit of changed before updateChangedFlags, so
                // changed 4 becomes updateChangedFlags(5).
                ToggleGroupKt.ToggleGroup(this.firstFlag, this.secondFlag, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;


            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                unit = Unit.INSTANCE;
                ActionGroupKt.ActionGroup(this.firstFlag, this.secondFlag, this.firstAction, this.secondAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }



        return Unit.INSTANCE;
    }
}
