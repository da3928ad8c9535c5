/*
 * One Function2 covers six composable calls, picked by kind, that Compose invokes as (Composer,
 * Int). The six Object fields are untyped slots. Each constructor decides which argument goes into
 * which slot, and invoke casts the slots back for that kind, so the two must stay in step or a
 * ClassCastException follows. Kinds 0, 1 and 2 have their own constructors; the general one takes
 * the kind as its last int. Every branch returns Unit.
 */
package calibration;

import app.account.AccountDetailsFragment;
import app.dashboard2.GaltetoItemComposablesKt;
import androidx.compose.foundation.ScrollState;
import app.shortcut.ExtendedShortcutActionModel;
import app.shortcut.ShortcutActionModel;
import app.store3.ShortcutActionPickers;
import app.util3.ExtendedActionComposables;
import control.ButtonType;
import headphone.playback.PlayerTheme;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda implements Function2 {
    public final int kind;
    /**
     * What each slot holds depends on kind, and nothing is checked until invoke casts it.
     */
    public final Object subject;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The caller's changed bits; invoke passes them on with bit 0 set.
     */
    public final int flags;

    /**
     * Kind 0: the calibration state goes in subject and the five callbacks fill first to fifth in
     * order.
     */
    public DispatchLambda(CalibrationState2 calibrationState, Function0 supplier, Function0 supplier2, Function0 supplier3, Function0 supplier4, Function0 supplier5, int i) {
        this.kind = 0;
        this.subject = calibrationState;
        this.first = supplier;
        this.second = supplier2;
        this.third = supplier3;
        this.fourth = supplier4;
        this.fifth = supplier5;
        this.flags = i;
    }

    /**
     * Kind 1 stores out of parameter order: the scroll state goes in fourth, the string in fifth
     * and the callbacks in first to third.
     */
    public DispatchLambda(AccountDetailsFragment accountDetailsFragment, ScrollState calibrationUiState, String str, Function0 supplier, Function0 supplier2, Function0 supplier3, int i) {
        this.kind = 1;
        this.subject = accountDetailsFragment;
        this.fourth = calibrationUiState;
        this.fifth = str;
        this.first = supplier;
        this.second = supplier2;
        this.third = supplier3;
        this.flags = i;
    }

    /**
     * Kind 2: the Boolean goes in subject, the theme in fifth and the four callbacks in first to
     * fourth.
     */
    public DispatchLambda(Boolean bool, PlayerTheme playerTheme, Function0 supplier, Function0 supplier2, Function0 supplier3, Function0 supplier4, int i) {
        this.kind = 2;
        this.subject = bool;
        this.fifth = playerTheme;
        this.first = supplier;
        this.second = supplier2;
        this.third = supplier3;
        this.fourth = supplier4;
        this.flags = i;
    }

    /**
     * The last two ints are flags, then kind; the function argument always goes in fifth.
     */
    public DispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, kotlin.Function function, int i, int i2) {
        this.kind = i2;
        this.subject = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.fifth = function;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Passes the state and then first to fifth in slot order to the step screen.
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 supplier = (Function0) this.fourth;
                Function0 supplier2 = (Function0) this.fifth;
                Object obj3 = Unit.INSTANCE;
                CalibrationContentKt.showCalibrationStepScreen((CalibrationState2) this.subject, (Function0) this.first, (Function0) this.second, (Function0) this.third, supplier, supplier2, composer, changed);
                return obj3;
            // Reads the slots in the order the kind 1 constructor wrote them: scroll state from
            // fourth, string from fifth, callbacks from first to third.
            case 1:
                ((Integer) obj2).intValue();
                AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment) this.subject;
                ScrollState calibrationUiState = (ScrollState) this.fourth;
                String str = (String) this.fifth;
                Function0 supplier3 = (Function0) this.first;
                Function0 supplier4 = (Function0) this.second;
                Function0 supplier5 = (Function0) this.third;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                accountDetailsFragment.showAccountContent(calibrationUiState, str, supplier3, supplier4, supplier5, composer2, changed2);
                return Unit.INSTANCE;
            // Reads the Boolean from subject, the theme from fifth and four callbacks from first
            // to fourth.
            case 2:
                Boolean bool = (Boolean) this.subject;
                PlayerTheme playerTheme = (PlayerTheme) this.fifth;
                Function0 supplier6 = (Function0) this.first;
                Function0 supplier7 = (Function0) this.second;
                Function0 supplier8 = (Function0) this.third;
                Function0 supplier9 = (Function0) this.fourth;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                GaltetoItemComposablesKt.NativeViewHost(bool, playerTheme, supplier6, supplier7, supplier8, supplier9, composer3, changed3);
                return Unit.INSTANCE;
            // Kind 3 expects a List in subject, a Map in first, an ArrayList in second, a
            // ShortcutActionModel in third, a Function1 in fourth and a Function3 in fifth.
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Object obj4 = this.first;
                ArrayList arrayList = (ArrayList) this.second;
                Function1 function1 = (Function1) this.fourth;
                Function3 triFunction = (Function3) this.fifth;
                Object obj5 = Unit.INSTANCE;
                ShortcutActionPickers.showShortcutActionList((List) this.subject, (Map) obj4, arrayList, (ShortcutActionModel) this.third, function1, triFunction, composer4, changed4);
                return obj5;
            // Kind 4 expects Integers in subject and first, a ShortcutActionModel in second, a
            // ButtonType in third, a List in fourth and a Function3 in fifth.
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Integer num = (Integer) this.subject;
                ButtonType buttonType = (ButtonType) this.third;
                List list = (List) this.fourth;
                Function3 triFunction2 = (Function3) this.fifth;
                Object obj6 = Unit.INSTANCE;
                ShortcutActionPickers.showButtonActionPicker(num, (Integer) this.first, (ShortcutActionModel) this.second, buttonType, list, triFunction2, composer5, changed5);
                return obj6;
            // Every kind from 5 up lands here: an ArrayList in subject, Strings in first and
            // second, an ExtendedShortcutActionModel in third and Function1 in fourth and fifth.
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ArrayList arrayList2 = (ArrayList) this.subject;
                Function1 function12 = (Function1) this.fourth;
                Function1 function13 = (Function1) this.fifth;
                Object obj7 = Unit.INSTANCE;
                ExtendedActionComposables.showExtendedActionList(arrayList2, (String) this.first, (String) this.second, (ExtendedShortcutActionModel) this.third, function12, function13, composer6, changed6);
                return obj7;
        }
    }
}
