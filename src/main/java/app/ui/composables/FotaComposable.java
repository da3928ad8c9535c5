/*
 * One class serves three composable calls, chosen by the kind each constructor sets. Kind 0 calls
 * EmailComposables.EmailField, kind 1 calls renderContent on a FotaFragment, and kind 2 calls
 * BroadcastScreensKt.showBroadcastDetails. The shared fields are typed Object so each constructor
 * can store different types in owner, data, key and state, and invoke casts them back according to
 * kind. Every branch forces bit 0 of changedFlags and ignores the integer second argument, so the
 * constructor used fixes both the target and how the fields are read.
 */
package app.ui.composables;

import kotlin.Unit;


import app.audio.shortcuts.BravonixViewState;

import app.auth5.EmailValidation;

import app.broadcast.ui.BroadcastScreensKt;

import app.fota4.FotaViewState;

import app.function.BiFunction;

import app.function.Supplier;

import app.theme3.ThemeAttrResolver;

import bravonix.model.BravonixBroadcast;

import com.rentenia.earbuds.presentation.fota.FotaFragment;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import reflect.FragmentInfo;

public final class FotaComposable implements BiFunction {
    /**
     * Modifier for kind 0, FotaFragment for kind 1, BravonixBroadcast for kind 2.
     */
    public final Object owner;
    /**
     * EmailValidation, FotaViewState or a BiFunction, depending on kind.
     */
    public final Object data;
    public final Supplier onDone;
    /**
     * String for kinds 0 and 1, BravonixViewState for kind 2.
     */
    public final Object key;
    public final Supplier onAction;
    public final Supplier onCancel;
    /**
     * Function1, ThemeAttrResolver or BiFunction, depending on kind.
     */
    public final Object state;
    public final int changedFlags;
    /**
     * Always 0, 1 or 2, set by the constructor; invoke's default branch handles 2.
     */
    public final int kind;

    /**
     * Kind 1: the fragment is stored as owner, and renderContent is later called on it with the
     * other captured values.
     */
    public FotaComposable(FotaFragment owner, FotaViewState data, Supplier onDone, String key, Supplier onAction, Supplier onCancel, ThemeAttrResolver state, int changedFlags) {
        this.kind = 1;
        this.owner = owner;
        this.data = data;
        this.onDone = onDone;
        this.key = key;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2: key receives the view state, and data and state receive the two BiFunction
     * parameters in order.
     */
    public FotaComposable(BravonixBroadcast owner, BravonixViewState key, Supplier onDone, BiFunction data, BiFunction state, Supplier onAction, Supplier onCancel, int changedFlags) {
        this.kind = 2;
        this.owner = owner;
        this.key = key;
        this.onDone = onDone;
        this.data = data;
        this.state = state;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0: key is a string and state a Function1, both forwarded to EmailField.
     */
    public FotaComposable(Modifier owner, String key, EmailValidation data, Function1 state, Supplier onDone, Supplier onAction, Supplier onCancel, int changedFlags) {
        this.kind = 0;
        this.owner = owner;
        this.key = key;
        this.data = data;
        this.state = state;
        this.onDone = onDone;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object h) {
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object data = this.data;
        Object key = this.key;
        Object owner = this.owner;
        int changedFlags = this.changedFlags;
        // Each cast below relies on the constructor that set kind having stored the matching
        // types.
        switch (this.kind) {
            case 0:
                Composer composerProvider = (Composer) composerObj;
                ((Integer) h).intValue();
                int iDefaultContentForSlot = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Arguments follow the kind 0 constructor's order, with the composer and the
                // updated flags added at the end.
                EmailComposables.EmailField((Modifier) owner, (String) key, (EmailValidation) data, (Function1) state, this.onDone, this.onAction, this.onCancel, composerProvider, iDefaultContentForSlot);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) h).intValue();
                FragmentInfo[] properties = FotaFragment.delegatedProperties;
                // renderContent is an instance method, so the captured fragment is its receiver
                // rather than an argument.
                int i9 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((FotaFragment) owner).renderContent((FotaViewState) data, this.onDone, (String) key, this.onAction, this.onCancel, (ThemeAttrResolver) state, composer2, i9);
                return unit;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) h).intValue();
                int iDefaultContentForSlot2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Every kind other than 0 or 1 reaches this branch; only the kind 2 constructor
                // leads here.
                BroadcastScreensKt.showBroadcastDetails((BravonixBroadcast) owner, (BravonixViewState) key, this.onDone, (BiFunction) data, (BiFunction) state, this.onAction, this.onCancel, composer3, iDefaultContentForSlot2);
                return unit;
        }
    }
}
