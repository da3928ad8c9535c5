/*
 * Forwards captured arguments to one of three composables chosen by kind: 0 calls
 * Throwables.PresetPage, 1 calls CustomPresetPageLayout and 2 calls StoreVideoPager. The fields
 * are typed loosely, as Object and Function, so each constructor can store its own types, and
 * invoke casts them back per kind. The two int fields change meaning by kind. Kinds 0 and 1 treat
 * flags as the changed word and changedFlags as a second word. Kind 2 forces bit 0 into
 * changedFlags and passes flags as an ordinary argument.
 */
package app.ui.composables;

import kotlin.Function;

import kotlin.Unit;

import app.function.BiFunction;

import app.function.Supplier;

import storecomponents.StoreVideoPagerKt;

import com.rentenia.feature.equalizer.ui.CustomPresetPageLayoutKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import java.util.List;

import kotlin.jvm.functions.Function1;

import components.Throwables;

import androidx.compose.ui.Modifier;

public final class PresetPageComposable implements BiFunction {
    /**
     * ArrayList for kind 2, Modifier for kinds 0 and 1.
     */
    public final Object value;
    /**
     * String for kind 2, Integer for kind 0, List for kind 1.
     */
    public final Object items;
    public final boolean enabled;
    /**
     * Function1 for kind 2, Supplier for kind 0, BiFunction for kind 1.
     */
    public final Function extra;
    public final Function1 onChange;
    public final Supplier onSave;
    public final Supplier onReset;
    public final Supplier onCancel;
    public final int flags;
    public final int changedFlags;
    public final int kind;

    /**
     * Kind 2: flags is a plain value forwarded to StoreVideoPager, and changedFlags is its changed
     * word.
     */
    public PresetPageComposable(ArrayList value, String items, boolean enabled, int flags, Function1 onChange, Supplier onSave, Function1 extra, Supplier onReset, Supplier onCancel, int changedFlags) {
        this.kind = 2;
        this.value = value;
        this.items = items;
        this.enabled = enabled;
        this.flags = flags;
        this.onChange = onChange;
        this.onSave = onSave;
        this.extra = extra;
        this.onReset = onReset;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 stores the extra parameter in onSave and the onSave parameter in extra; invoke reads
     * them back so PresetPage receives them in this constructor's parameter order.
     */
    public PresetPageComposable(Modifier value, boolean enabled, Integer items, Supplier extra, Supplier onReset, Function1 onChange, Supplier onCancel, Supplier onSave, int flags, int changedFlags) {
        this.kind = 0;
        this.value = value;
        this.enabled = enabled;
        this.items = items;
        this.onSave = extra;
        this.onReset = onReset;
        this.onChange = onChange;
        this.onCancel = onCancel;
        this.extra = onSave;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 stores every parameter in the field of the same name.
     */
    public PresetPageComposable(Modifier value, boolean enabled, List items, BiFunction extra, Function1 onChange, Supplier onSave, Supplier onReset, Supplier onCancel, int flags, int changedFlags) {
        this.kind = 1;
        this.value = value;
        this.enabled = enabled;
        this.items = items;
        this.extra = extra;
        this.onChange = onChange;
        this.onSave = onSave;
        this.onReset = onReset;
        this.onCancel = onCancel;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // kind picks the composable the captured arguments are forwarded to
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // Here flags is the changed word and gets bit 0; changedFlags goes through
                // updateChangedFlags unchanged as the second word.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
                Supplier cancelAction = this.onCancel;
                // Holds the kind 0 constructor's onSave argument, passed last before the composer.
                Supplier customContent = (Supplier) this.extra;
                // Order: value, enabled and items, then the constructor's extra, onReset,
                // onChange, onCancel and onSave.
                Throwables.PresetPage((Modifier) this.value, this.enabled, (Integer) this.items, this.onSave, this.onReset, this.onChange, cancelAction, customContent, composer, updatedChangedFlags, updatedChangedFlags2);
                Object obj = Unit.INSTANCE;
                return obj;
            case 1:
                Composer composer2 = (Composer) o;
                int intValue = ((Integer) o2).intValue();
                int i4 = this.flags;
                int i5 = this.changedFlags;
                // flags is the changed word (bit 0 forced as in the other kinds), changedFlags the default mask.
                CustomPresetPageLayoutKt.CustomPresetPageLayout((Modifier) this.value, this.enabled, (List) this.items, (BiFunction) this.extra, this.onChange, this.onSave, this.onReset, this.onCancel, composer2, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), i5);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) o;
                ((Integer) o2).intValue();
                // Kind 2 forces bit 0 into changedFlags, the reverse of kinds 0 and 1.
                int updatedChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ArrayList arrayList = (ArrayList) this.value;
                Supplier resetAction = this.onReset;
                Supplier cancelAction2 = this.onCancel;
                // flags goes in as the fourth ordinary argument, after enabled.
                StoreVideoPagerKt.StoreVideoPager(arrayList, (String) this.items, this.enabled, this.flags, this.onChange, this.onSave, (Function1) this.extra, resetAction, cancelAction2, composer3, updatedChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
