/*
 * Holds every argument of one EmailComposables.EmailScreen call in final fields and calls
 * EmailScreen again with the same values each time it is invoked with a Composer. The composer
 * comes from the first invoke argument. The second argument is unboxed but never read. Bit 0 is
 * forced only into the changed word; the defaults word goes through updateChangedFlags unchanged.
 */
package app.ui.composables;

import kotlin.Unit;


import app.auth5.EmailValidation;

import app.function.BiFunction;

import app.function.Supplier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

/**
 * Captures the arguments of one EmailScreen call so it can be repeated with the same values and order.
 */
public final class ActionComposable implements BiFunction {
    public final Modifier modifier;
    public final EmailValidation item;
    public final String title;
    public final Supplier onPrimary;
    public final Supplier onSecondary;
    public final Function1 icon;
    public final Supplier onTertiary;
    public final Supplier onAction;
    public final Supplier onDismiss;
    /**
     * Changed-parameter bits of the captured call; invoke ORs in bit 0 before forwarding them.
     */
    public final int changedFlags;
    /**
     * Second flag word, forwarded after updateChangedFlags but without the forced bit.
     */
    public final int defaults;

    public ActionComposable(Modifier modifier, EmailValidation item, String title, Supplier onPrimary, Supplier onSecondary, Function1 icon, Supplier onTertiary, Supplier onAction, Supplier onDismiss, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.title = title;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.icon = icon;
        this.onTertiary = onTertiary;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerObj, Object h) {
        Composer composer = (Composer) composerObj;
        ((Integer) h).intValue();
        // Setting bit 0 asks the called composable to run rather than skip, so a changedFlags of 6
        // becomes 7.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        // onAction goes in the eighth slot and onDismiss in the ninth, as in the constructor's
        // order, whatever the local names suggest.
        Supplier secondaryAction = this.onAction;
        Supplier primaryAction = this.onDismiss;
        EmailComposables.EmailScreen(this.modifier, this.item, this.title, this.onPrimary, this.onSecondary, this.icon, this.onTertiary, secondaryAction, primaryAction, composer, updatedChangedFlags, updatedChangedFlags2);
        return Unit.INSTANCE;
    }
}
