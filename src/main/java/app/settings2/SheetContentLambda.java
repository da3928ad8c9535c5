/*
 * Builds the Compose content of the headset settings sheet in two nested steps picked by classId.
 * Variant 0 wraps a variant 1 instance in a remembered composable lambda and hands it to
 * AppUtilsKt.renderContentBox. Variant 1 reads the view model's ScreenState and paints the
 * fragment background onto the view. It then remembers one callback object per user action and
 * passes the state fields and callbacks to fragment.SettingsContent. The callbacks route back to
 * the fragment or the view model, so this class holds nothing beyond its three constructor values.
 */
package app.settings2;

import androidx.compose.ui.platform.ComposeView;

import app.dispatch.DispatchingLambda;
import app.dispatch.ReceiverActionHandler;
import app.util.AppUtilsKt;


import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SheetContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the outer wrapper; any other value selects the content body, and 1 is the value
     * the wrapper passes.
     */
    public final int classId;
    public final HeadsetSettingsFragment fragment;
    public final ComposeView view;

    public SheetContentLambda(HeadsetSettingsFragment fragment, ComposeView view, int classId) {
        this.classId = classId;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        ComposeView view = this.view;
        boolean z = false;
        switch (classId) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int changed = (Integer) p1;
                    // True unless the low two bits of changed equal 2. Together with bit 0, it
                    // decides through shouldExecute whether the branch composes or skips to the
                    // group end.
                    boolean shouldRun = (changed & 3) != 2 ? true : z;
                    int skipFlag = changed & 1;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
                        // The inner variant is wrapped in a composable lambda remembered under a
                        // fixed key, and that lambda is passed to renderContentBox as its content.
                        AppUtilsKt.renderContentBox((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1235952876, true, new SheetContentLambda(this.fragment, view, 1), composerImpl, 54), composerImpl, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int changed = (Integer) p1;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
                        HeadsetSettingsFragment fragment = this.fragment;
                        // State is read once per composition, and every state field passed to
                        // SettingsContent below comes from this one snapshot.
                        ScreenState state = fragment.getViewModel().getState();
                        int viewFlags = ComposeView.k;
                        fragment.applyBackground(view, composerImpl, 8);
                        // Each callback is remembered and only rebuilt when its receiver changes
                        boolean fragmentChanged = composerImpl.changedInstance(fragment);
                        // rememberedValue returns the next remembered slot in call order. The ten
                        // remember blocks below must therefore keep their order and run on every
                        // pass; skipping or reordering one would hand a cached callback to the
                        // wrong consumer.
                        Object bodyScrolledCached = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The callback is rebuilt on the first composition, while the slot still
                        // holds the empty marker, or when the fragment instance differs from the
                        // one last recorded.
                        if (fragmentChanged || bodyScrolledCached == empty) {
                            // A reference to the fragment's onBodyScrolled, which takes one int
                            // and returns nothing, as the descriptor string states.
                            DispatchingLambda bodyScrolledRef = new DispatchingLambda(1, fragment, HeadsetSettingsFragment.class, "onBodyScrolled", "onBodyScrolled(I)V", 0, 4);
                            composerImpl.updateRememberedValue(bodyScrolledRef);
                            bodyScrolledCached = bodyScrolledRef;
                        }
                        vv.g_2 bodyScrolledFunction = (vv.g_2) bodyScrolledCached;
                        List items = state.items;
                        // getViewModel is called again for each view model callback, and
                        // changedInstance compares that call's result against the value recorded
                        // for its own slot.
                        SettingsViewModel gainViewModel = fragment.getViewModel();
                        boolean gainViewModelChanged = composerImpl.changedInstance(gainViewModel);
                        Object gainChangedCached = composerImpl.rememberedValue();
                        if (gainViewModelChanged || gainChangedCached == empty) {
                            // Bound to onGainChanged, a method with no arguments. It is separate
                            // from onGainChange below, which receives each new gain value.
                            ReceiverActionHandler gainChangedRef = new ReceiverActionHandler(0, gainViewModel, SettingsViewModel.class, "onGainChanged", "onGainChanged()V", 0, 11);
                            composerImpl.updateRememberedValue(gainChangedRef);
                            gainChangedCached = gainChangedRef;
                        }
                        vv.g_2 gainChangedFunction = (vv.g_2) gainChangedCached;
                        SettingsViewModel enableViewModel = fragment.getViewModel();
                        boolean enableViewModelChanged = composerImpl.changedInstance(enableViewModel);
                        Object enableCached = composerImpl.rememberedValue();
                        if (enableViewModelChanged || enableCached == empty) {
                            // The enable, confirm and deny handlers follow the same pattern, each
                            // bound to a different no-argument method of the view model.
                            enableCached = new ReceiverActionHandler(0, enableViewModel, SettingsViewModel.class, "onVoiceControlEnableClick",
                                    "onVoiceControlEnableClick()V", 0, 12);
                            composerImpl.updateRememberedValue(enableCached);
                        }
                        vv.g_2 enableFunction = (vv.g_2) enableCached;
                        SettingsViewModel confirmViewModel = fragment.getViewModel();
                        boolean confirmViewModelChanged = composerImpl.changedInstance(confirmViewModel);
                        Object confirmCached = composerImpl.rememberedValue();
                        if (confirmViewModelChanged || confirmCached == empty) {
                            confirmCached = new ReceiverActionHandler(0, confirmViewModel, SettingsViewModel.class, "onVoiceControlEnableConfirmClick",
                                    "onVoiceControlEnableConfirmClick()V", 0, 13);
                            composerImpl.updateRememberedValue(confirmCached);
                        }
                        vv.g_2 confirmFunction = (vv.g_2) confirmCached;
                        SettingsViewModel denyViewModel = fragment.getViewModel();
                        boolean denyViewModelChanged = composerImpl.changedInstance(denyViewModel);
                        Object denyCached = composerImpl.rememberedValue();
                        if (denyViewModelChanged || denyCached == empty) {
                            denyCached = new ReceiverActionHandler(0, denyViewModel, SettingsViewModel.class, "onVoiceControlDenyClick", "onVoiceControlDenyClick()V", 0,
                                    14);
                            composerImpl.updateRememberedValue(denyCached);
                        }
                        vv.g_2 denyFunction = (vv.g_2) denyCached;
                        Function1 onBodyScrolled = (Function1) bodyScrolledFunction;
                        boolean firstActionChanged = composerImpl.changedInstance(fragment);
                        Object firstActionCached = composerImpl.rememberedValue();
                        if (firstActionChanged || firstActionCached == empty) {
                            // SheetAction instances 0, 1 and 2 become the first, second and third
                            // action callbacks. All three hold the fragment, so a new fragment
                            // instance rebuilds all of them.
                            firstActionCached = new SheetAction(fragment, 0);
                            composerImpl.updateRememberedValue(firstActionCached);
                        }
                        kotlin.jvm.functions.Function0 onFirstAction = (kotlin.jvm.functions.Function0) firstActionCached;
                        boolean secondActionChanged = composerImpl.changedInstance(fragment);
                        Object secondActionCached = composerImpl.rememberedValue();
                        if (secondActionChanged || secondActionCached == empty) {
                            secondActionCached = new SheetAction(fragment, 1);
                            composerImpl.updateRememberedValue(secondActionCached);
                        }
                        kotlin.jvm.functions.Function0 onSecondAction = (kotlin.jvm.functions.Function0) secondActionCached;
                        boolean gainChangeListenerChanged = composerImpl.changedInstance(fragment);
                        Object gainChangeCached = composerImpl.rememberedValue();
                        if (gainChangeListenerChanged || gainChangeCached == empty) {
                            // ValueChangeListener variant 0 writes each new gain straight into the
                            // state's sideTonesGain.
                            gainChangeCached = new ValueChangeListener(fragment, 0);
                            composerImpl.updateRememberedValue(gainChangeCached);
                        }
                        Function1 onGainChange = (Function1) gainChangeCached;
                        kotlin.jvm.functions.Function0 onGainChanged = (kotlin.jvm.functions.Function0) gainChangedFunction;
                        boolean thirdActionChanged = composerImpl.changedInstance(fragment);
                        Object thirdActionCached = composerImpl.rememberedValue();
                        if (thirdActionChanged || thirdActionCached == empty) {
                            thirdActionCached = new SheetAction(fragment, 2);
                            composerImpl.updateRememberedValue(thirdActionCached);
                        }
                        kotlin.jvm.functions.Function0 onThirdAction = (kotlin.jvm.functions.Function0) thirdActionCached;
                        boolean sideTonesToggleChanged = composerImpl.changedInstance(fragment);
                        Object sideTonesToggleCached = composerImpl.rememberedValue();
                        if (sideTonesToggleChanged || sideTonesToggleCached == empty) {
                            // ValueChangeListener variant 1 acts only when the new toggle value
                            // differs from the state's sideTonesEnabled.
                            sideTonesToggleCached = new ValueChangeListener(fragment, 1);
                            composerImpl.updateRememberedValue(sideTonesToggleCached);
                        }
                        Function1 onSideTonesToggle = (Function1) sideTonesToggleCached;
                        kotlin.jvm.functions.Function0 onVoiceControlEnableConfirm = (kotlin.jvm.functions.Function0) confirmFunction;
                        kotlin.jvm.functions.Function0 onVoiceControlDeny = (kotlin.jvm.functions.Function0) denyFunction;
                        kotlin.jvm.functions.Function0 onVoiceControlEnable = (kotlin.jvm.functions.Function0) enableFunction;
                        boolean showVoiceControlDisabledDialog = state.showVoiceControlDisabledDialog;
                        // The argument order has to match SettingsContent's parameters, and it is
                        // the same order SheetParams uses when it replays the call.
                        fragment.SettingsContent(state.loading, onBodyScrolled, onFirstAction, onSecondAction, onGainChange, onGainChanged, items, state.voiceControlDisabled, state.sideTonesGain, state.sideTonesEnabled, state.showBridaNix, onThirdAction, onSideTonesToggle, state.sideTonesSupported,
                                state.bridaNixFragment, showVoiceControlDisabledDialog, onVoiceControlEnableConfirm, onVoiceControlDeny, onVoiceControlEnable, composerImpl, 1572864, 0, 0);
                    } else {
                        // Reached when shouldExecute returns false; in that pass no state is read
                        // and no remember slot is touched.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
