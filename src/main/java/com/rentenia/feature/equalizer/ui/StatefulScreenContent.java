/*
 * Binds a Modifier, a content Supplier and a changed mask so that one of six composables can be
 * rendered later through a Composer-and-Integer call. The selector, fixed by the constructor,
 * chooses the target: 0 SavingLayout, 1 galtetoItem, 2 n_2.E, 3 transactionContent, 4
 * screenContent, and any other value appContent. Each target receives the same four arguments in
 * the same order: modifier, content, composer, adjusted flags.
 */
package com.rentenia.feature.equalizer.ui;

import kotlin.Unit;

import com.google.common.util.concurrent.n_2;

import app.dashboard2.GaltetoItemComposables;

import app.database.DatabaseTransactions;

import app.function.BiFunction;
import app.function.Supplier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import rx.AppUtils;
import rx.ScreenComposables;

public final class StatefulScreenContent implements BiFunction {

    // Selects which composable this instance renders.
    public final int selector;

    public final Supplier content;

    public final Modifier modifier;

    public final int changed;

    /**
     * Parameter order here is modifier then supplier, the reverse of the second constructor; the
     * two overloads are told apart by these parameter types, and only this one lets the caller
     * choose the selector.
     */
    public StatefulScreenContent(Modifier modifier, Supplier bandsContent, int changed, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.content = bandsContent;
        this.changed = changed;
    }

    /**
     * This constructor always sets selector 1, the galteto item.
     */
    public StatefulScreenContent(Supplier contentSupplier, Modifier modifier, int changed) {
        this.selector = 1;
        this.content = contentSupplier;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object q, Object r) {
        // q must be a Composer; r is cast to Integer, which accepts null but still throws for any
        // other type even though no branch reads it.
        Composer composer = (Composer) q;
        Integer flags = (Integer) r;
        switch (this.selector) {
            // Selector 0 renders SavingLayout; like the cases below, it sets bit 0 of changed,
            // ignores the incoming Integer and returns Unit.INSTANCE.
            case 0:
                // Worked example: with changed 6, changed | 1 gives 7, which updateChangedFlags
                // receives; an already odd changed such as 5 stays 5 after the OR.
                SavingLayoutKt.SavingLayout(
                    this.modifier,
                    this.content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
                );

                return Unit.INSTANCE;
            case 1:
                GaltetoItemComposables.galtetoItem(
                    this.modifier,
                    this.content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
                );

                return Unit.INSTANCE;
            case 2:
                n_2.E(
                    this.modifier,
                    this.content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
                );

                return Unit.INSTANCE;
            case 3:
                DatabaseTransactions.transactionContent(
                    this.modifier,
                    this.content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
                );

                return Unit.INSTANCE;
            case 4:
                ScreenComposables.screenContent(
                    this.modifier,
                    this.content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
                );

                return Unit.INSTANCE;
            // Negative selectors and any value above 4 land here, so appContent is the fallback
            // target.
            default:
                AppUtils.appContent(
                    this.modifier,
                    this.content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
                );

                return Unit.INSTANCE;
        }
    }
}
