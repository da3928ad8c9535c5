/*
 * Stores two objects and two ints and, when invoked with a Composer and an Integer, calls one
 * composable chosen by caseId. Most cases treat the first object as a host, such as a fragment or
 * an activity, and the second as a ComposeView, then call the host's background method. The
 * remaining cases pass the two objects to top-level composables or to a ComposableLambda or
 * StateHolder. Each case derives its flags from the stored int through
 * RecomposeScopeImplKt.updateChangedFlags, and all cases return Unit.INSTANCE.
 */
package app.panel.control;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.animation.core.MutableTransitionState;

import kotlin.Unit;

import com.rentenia.earbuds.presentation.main.MainActivity;
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import bridanix.BridaNixFragment2;

import app.ui.dialog2.Dialogs;

import app.function.BiFunction;
import app.function.Supplier;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;

import app.crosssell6.MuteFragment;

import app.paywall.PeldeVexDialogFragment;

import screens.ScreenModel;
import app.audio.shortcuts.ShortcutScreens;

import app.ui.sheet.ComposeSheetFragment;

import app.shortcuts.ShortcutsDialogFragment;

import state.StateHolder;

import app.touch.TouchCommand;

import units.VisibleContentKt;

import app.audio7.ShortcutItemListKt;

public final class PanelComposeLambda implements BiFunction {

    /**
     * Any value other than 0 to 12 reaches the default branch, which treats the first object as a
     * StateHolder.
     */
    public final int caseId;
    public final Object view;
    public final Object flags;
    /**
     * Despite its name, this holds the changed-flags value that invoke adjusts and forwards.
     */
    public final int owner;

    /**
     * Argument order differs from field order: the fourth argument becomes caseId and the third
     * becomes owner, while obj and obj2 become view and flags, which each case then casts.
     */
    public PanelComposeLambda(Object obj, Object obj2, int i, int owner) {
        this.caseId = owner;
        this.view = obj;
        this.flags = obj2;
        this.owner = i;
    }

    // Calls the composable selected by caseId with the stored arguments.
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object second = this.flags;
        Object first = this.view;
        int changedFlags = this.owner;
        int which = this.caseId;
        // The Integer is only null-checked, through intValue or getClass, and its value is unused.
        // The casts in each case throw ClassCastException if the stored objects don't fit the
        // chosen case.
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (which) {
            case 0: {
                integer.intValue();
                TouchCommand touchCommand = ShortcutsFragment.touchCommand;
                // Bit 0 is set before updateChangedFlags, so a stored value of 6 is passed as
                // updateChangedFlags(7).
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ShortcutsFragment) first).applyGradientBackground((ComposeView) second, composer, i);
                break;
            }
            case 1: {
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ComposeSheetFragment) first).renderBackground((ComposeView) second, composer, i);
                break;
            }
            case 2: {
                integer.intValue();
                // In this case bit 0 is ORed onto the result of updateChangedFlags instead of its
                // input, and the lambda receives second as its own argument.
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
                ((ComposableLambda) first).invoke(second, composer, i);
                break;
            }
            case 3: {
                integer.getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Here first is the transition state and second is the content lambda, unlike the
                // host-then-view order of the background cases.
                ComposableLambda content = (ComposableLambda) second;
                VisibleContentKt.render((MutableTransitionState) first, (kotlin.jvm.functions.Function2) content, composer, i);
                break;
            }
            case 4: {
                integer.getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((MainActivity) first).applyBackground((ComposeView) second, composer, i);
                break;
            }
            case 5: {
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((BridaNixFragment2) first).drawBackground((ComposeView) second, composer, i);
                break;
            }
            case 6: {
                integer.intValue();
                TouchCommand touchCommand = MuteFragment.touchCommand;
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((MuteFragment) first).applyGradientBackground((ComposeView) second, composer, i);
                break;
            }
            case 7: {
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((PeldeVexDialogFragment) first).applyGradientBackground((ComposeView) second, composer, i);
                break;
            }
            case 8: {
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((PanelControlFragment) first).drawBackground((ComposeView) second, composer, i);
                break;
            }
            case 9: {
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ShortcutsDialogFragment) first).applyGradientBackground((ComposeView) second, composer, i);
                break;
            }
            case 10: {
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Here first is a ScreenModel and second a Function1, passed to
                // ShortcutScreens.showScreen.
                ShortcutScreens.showScreen((ScreenModel) first, (Function1) second, composer, i);
                break;
            }
            case 11: {
                integer.getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // first must be an ArrayList of items and second the BiFunction that itemList
                // receives with them.
                ShortcutItemListKt.itemList((ArrayList) first, (BiFunction) second, composer, i);
                break;
            }
            case 12: {
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // first is a Function1 and second a Supplier, in the order ConfirmDialog takes
                // them.
                Dialogs.ConfirmDialog((Function1) first, (Supplier) second, composer, i);
                break;
            }
            default: {
                integer.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((StateHolder) first).render(second, composer, i);
                break;
            }
        }
        return unit;
    }
}
