/*
 * Holds two Supplier actions, a changed word and a kind. On invoke it casts the first argument to
 * a Composer and passes both actions and the updated changed word to the call that kind selects.
 */
package app.ui.composables;

import kotlin.Unit;


import app.function.BiFunction;

import app.function.Supplier;

import app.ui.dialog2.Dialogs;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures two actions. Kind 0 repeats PolicyLinks with them and any other kind repeats
 * ConfirmActionDialog, both keeping first before second.
 */
public final class PairComposable implements BiFunction {
    public final Supplier first;
    public final Supplier second;
    public final int changedFlags;
    /**
     * Only 0 is tested; every other value falls to the default branch.
     */
    public final int kind;

    public PairComposable(Supplier first, Supplier second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object h) {
        int kind = this.kind;
        Composer composerProvider = (Composer) composerObj;
        ((Integer) h).intValue();
        switch (kind) {
            case 0:
                // Example: a changedFlags of 4 becomes 5 before updateChangedFlags.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EmailComposables.PolicyLinks(this.first, this.second, composerProvider, i2);
                Object obj = Unit.INSTANCE;
                return obj;
            default:
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The same updated word is passed here as in kind 0; only the target call differs.
                Dialogs.ConfirmActionDialog(this.first, this.second, composerProvider, i3);
                return Unit.INSTANCE;
        }
    }
}
