/*
 * One restart callback shared by three DismissDialogs composables. The kind value picks which one
 * is called, and all three get the same Modifier, the three Function0 values and the recomputed
 * changed mask in the same order. Compose calls invoke with a Composer and an Integer; the Integer
 * is only null-checked, and the result is always Unit.
 */
package app.compose;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentInvoker implements Function2 {
    /**
     * Selector fixed at construction: 0 means showDismissDialog, 1 means renderDialog, and any
     * other value means renderContent. For example, 2 and -1 both reach renderContent.
     */
    public final int kind;
    public final Modifier $topIconSpaceAvailable;
    public final Function0 $items;
    public final Function0 $navigationIcon;
    public final Function0 $title;
    public final int $$changed;

    /**
     * The int passed just before kind is the changed mask, so the argument order differs from the
     * field order.
     */
    public ScreenContentInvoker(Modifier modifier2, Function0 supplier, Function0 supplier2, Function0 supplier3, int i, int kind) {
        this.kind = kind;
        this.$topIconSpaceAvailable = modifier2;
        this.$items = supplier;
        this.$navigationIcon = supplier2;
        this.$title = supplier3;
        this.$$changed = i;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Bit 0 is set on the captured mask before updateChangedFlags, and the same
                // derivation repeats in every branch.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 supplier = this.$navigationIcon;
                Function0 supplier2 = this.$title;
                DismissDialogs.showDismissDialog(this.$topIconSpaceAvailable, this.$items, supplier, supplier2, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 supplier = this.$navigationIcon;
                Function0 supplier2 = this.$title;
                DismissDialogs.renderDialog(this.$topIconSpaceAvailable, this.$items, supplier, supplier2, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            // Catches every kind other than 0 and 1.
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 supplier = this.$navigationIcon;
                Function0 supplier2 = this.$title;
                DismissDialogs.renderContent(this.$topIconSpaceAvailable, this.$items, supplier, supplier2, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
