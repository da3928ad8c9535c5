/*
 * Replays one of two button composables with a stored flag, callback and changed mask. Variant 0
 * draws CallButtons and any other variant draws actionButton; both receive the changed mask with
 * its lowest bit set, passed through updateChangedFlags.
 */
package app.lifecycle;

import kotlin.Unit;

import app.function.BiFunction;

import app.function.Supplier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import rx.AppUtils;

import app.audio.shortcuts.ShortcutScreens;

//Отображение состояния
// Обратные вызовы для флагов и кнопок
public final class ToggleComposable implements BiFunction {
    public final int variant;
    public final boolean flag;
    public final Supplier callback;
    public final int changed;

    /**
     * Parameter i is the changed mask and i2 is variant. Swapping them at a call site still
     * compiles but selects the wrong branch.
     */
    public ToggleComposable(boolean z, Supplier function, int i,int i2) {
        this.variant = i2;
        this.flag = z;
        this.callback = function;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i2) {
            case 0:
                AppUtils.CallButtons(this.flag, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ShortcutScreens.actionButton(this.flag, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
