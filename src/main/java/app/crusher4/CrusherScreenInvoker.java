/*
 * Captures one call to BottomSheetFragment.BridaNixScreen, with its arguments and two flag masks,
 * and makes that call again each time it is invoked with a Composer and an Integer. The Integer is
 * only null-checked, and the return is always Unit.
 */
package app.crusher4;

import app.dispatch.CalibrationUiState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.util.List;

import app.crosssell5.BridaNixKey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

/**
 * Restart callback for BottomSheetFragment.BridaNixScreen. All captured arguments are passed
 * back in constructor order.
 */
public final class CrusherScreenInvoker implements Function2 {
    public final BottomSheetFragment $fragment;
    public final boolean $value;
    public final boolean $isEnabled;
    public final float $level;
    public final List $items;
    public final BridaNixKey $bridaNixKey;
    public final CalibrationUiState $leadingAction;
    public final Function0 $onTrailingAction;
    public final Function1 $onValueChange;
    public final Function1 $onItemSelected;
    public final Function0 $trailingAction;
    /**
     * Changed mask of the captured call; bit 0 is set before it is normalised on replay.
     */
    public final int $$changed;
    /**
     * Defaults mask. It is normalised with updateChangedFlags but passed without the extra bit.
     */
    public final int $$changedDefault;

    public CrusherScreenInvoker(BottomSheetFragment bottomSheetFragment, boolean z, boolean z2, float f, List list, BridaNixKey bridaNixKey, CalibrationUiState calibrationUiState, Function0 supplier, Function1 function1, Function1 function12, Function0 supplier2, int i, int i2) {
        this.$fragment = bottomSheetFragment;
        this.$value = z;
        this.$isEnabled = z2;
        this.$level = f;
        this.$items = list;
        this.$bridaNixKey = bridaNixKey;
        this.$leadingAction = calibrationUiState;
        this.$onTrailingAction = supplier;
        this.$onValueChange = function1;
        this.$onItemSelected = function12;
        this.$trailingAction = supplier2;
        this.$$changed = i;
        this.$$changedDefault = i2;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Unlike the first mask, this one goes through updateChangedFlags with no bit added.
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedDefault);
        CalibrationUiState calibrationUiState = this.$leadingAction;
        Function1 function1 = this.$onItemSelected;
        Function0 supplier = this.$trailingAction;
        // The fragment is the receiver, and the thirteen arguments end with the composer followed
        // by both masks.
        this.$fragment.BridaNixScreen(this.$value, this.$isEnabled, this.$level, this.$items, this.$bridaNixKey, calibrationUiState, this.$onTrailingAction, this.$onValueChange, function1, supplier, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
