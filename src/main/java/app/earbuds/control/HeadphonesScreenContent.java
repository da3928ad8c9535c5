/*
 * Builds the settings screen of a SettingsFragment through a two-argument invoke that takes a
 * composer object and an int of flags. An instance with variant 0 builds a second instance with
 * variant 1 on the same fragment and view, and passes it to DatabaseTransactions.run. The variant
 * 1 branch reads the settings and language state holders and builds one callback per user action,
 * bound either to the fragment or to its settings view model. It stores each callback with m0 and
 * reuses whatever O returns unless h flags the receiver or O returns the e0.l.a marker. It then
 * passes everything positionally to SettingsContent.
 */
package app.earbuds.control;

import androidx.compose.ui.platform.ComposeView;

import app.core2.CommonHelpers;

import app.language2.LanguageViewModel;

import app.language2.ViewState;

import com.rentenia.earbuds.presentation.settings.SettingsFragment;

import e0.V0_2;

import kotlin.jvm.functions.Function1;

import lambdas.NoArgFunctionReference;

import lambdas.OneArgFunctionReference;

import lambdas.StateAwareAction;

import app.experience5.DatabaseTransactions;

/**
 * All three fields are final, so the branch that invoke takes is fixed when the object is built
 * and the same fragment and view are used on every call.
 */
public final class HeadphonesScreenContent implements ov.m_2 {
    // 0 wraps the screen in the theme, any other value renders the settings content
    public final int variant;
    public final SettingsFragment fragment;
    public final ComposeView view;

    /**
     * There is no check on i: only 0 selects the wrapping branch, and every other value, negative
     * ones included, reaches the default branch.
     */
    public HeadphonesScreenContent(SettingsFragment settingsFragment, ComposeView composeView, int i) {
        this.variant = i;
        this.fragment = settingsFragment;
        this.view = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return this one value, whether or not R allowed anything to be built.
        Zu.A_2 unit = Zu.A_2.a;
        ComposeView composeView = this.view;
        switch (this.variant) {
            case 0: {
                e0.m_2 composer = (e0.m_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Only the two low bits of intValue are read. With 2, changed is false and flags
                // is 0; with 3, changed is true and flags is 1; with 0, changed is true and flags
                // is 0. R receives both values and decides between building and calling U.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                e0.r_2 composerImpl = (e0.r_2) composer;
                if (composerImpl.R(flags, changed)) {
                    // The nested instance uses variant 1 and shares this fragment and view. What
                    // it does is the default branch below. m0.c_2.e wraps it with an int key, and
                    // DatabaseTransactions.run then receives it with the composer and 6.
                    DatabaseTransactions.run(m0.c_2.e(-1174203649, new HeadphonesScreenContent(this.fragment, composeView, 1), composerImpl), composerImpl, 6);
                } else {
                    // When R returns false, nothing is built here and the method still returns
                    // unit.
                    composerImpl.U();
                }
                return unit;
            }
            default: {
                e0.m_2 composer2 = (e0.m_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                // The flags are split the same way as in the first branch: changed2 is false only
                // when the low two bits are exactly 2.
                boolean changed2 = (intValue2 & 3) != 2;
                int flags2 = intValue2 & 1;
                e0.r_2 composerImpl2 = (e0.r_2) composer2;
                if (composerImpl2.R(flags2, changed2)) {
                    int i2 = ComposeView.k;
                    SettingsFragment settingsFragment = this.fragment;
                    // The rounded background is set on the hosting ComposeView before any state is
                    // read. This happens on every pass where R returns true.
                    settingsFragment.setRoundedBackground(composeView, composerImpl2, 8);
                    // The settings UI state flow is read through n0.a_2.j, paired with a new
                    // UiState whose listed fields are false or null. The later reads of isLoading,
                    // the debug title and subtitle, and the rename flag all go through getValue on
                    // this one holder.
                    V0_2 rememberLifecycleState = n0.a_2.j(settingsFragment.getSettingsViewModel().uiState, new UiState(false, false, null, null, false, false, null, 8191), composerImpl2, 0);
                    // The language view model comes from the fragment's lazy holder and is cast
                    // before its state is read. That state is paired with a new ViewState in the
                    // same way as the settings state above.
                    V0_2 rememberLifecycleState2 = n0.a_2.j(((LanguageViewModel) settingsFragment.languageViewModelLazy.getValue()).state, new ViewState(), composerImpl2, 0);
                    boolean isLoading = ((UiState) rememberLifecycleState.getValue()).isLoading();
                    boolean changedInstance = composerImpl2.h(settingsFragment);
                    Object rememberedValue = composerImpl2.O();
                    e0.U_2 empty = e0.l.a;
                    // A new function reference is built only when h reports a change for the
                    // fragment or O returns the e0.l.a marker. Otherwise the object O returned is
                    // cast and passed on unchanged. Every block below repeats this read, test and
                    // store pattern with another receiver and method.
                    if (changedInstance || rememberedValue == empty) {
                        // Methods with one parameter, such as this int scroll handler and the
                        // boolean toggles below, use OneArgFunctionReference with arity 1. Methods
                        // with no parameters use NoArgFunctionReference with arity 0.
                        OneArgFunctionReference functionReferenceImpl = new OneArgFunctionReference(1, settingsFragment, SettingsFragment.class, "onBodyScrolled", "onBodyScrolled(I)V", 0, 5);
                        composerImpl2.m0(functionReferenceImpl);
                        rememberedValue = functionReferenceImpl;
                    }
                    vv.g_2 kFunction = (vv.g_2) rememberedValue;
                    UiState uiState = (UiState) rememberLifecycleState.getValue();
                    ViewState viewState = (ViewState) rememberLifecycleState2.getValue();
                    String str = ((UiState) rememberLifecycleState.getValue()).getDebugSectionState().title;
                    // A null debug title falls back to the text from formatRequestString. A
                    // non-null title is kept, and that branch calls b0 and p(false) instead; each
                    // branch carries its own int key.
                    if (str == null) {
                        str = CommonHelpers.formatRequestString(composerImpl2, 1166716169, 2132017574, composerImpl2, false);
                    } else {
                        composerImpl2.b0(1166713534);
                        composerImpl2.p(false);
                    }
                    String str2 = str;
                    String str3 = ((UiState) rememberLifecycleState.getValue()).getDebugSectionState().subtitle;
                    // The subtitle falls back to the same resource id as the title, so when both
                    // are null, the two strings come from calls that differ only in their int key.
                    if (str3 == null) {
                        str3 = CommonHelpers.formatRequestString(composerImpl2, 1166721385, 2132017574, composerImpl2, false);
                    } else {
                        composerImpl2.b0(1166718781);
                        composerImpl2.p(false);
                    }
                    boolean changedInstance2 = composerImpl2.h(settingsFragment);
                    Object rememberedValue2 = composerImpl2.O();
                    if (changedInstance2 || rememberedValue2 == empty) {
                        NoArgFunctionReference functionReferenceImpl2 = new NoArgFunctionReference(0, settingsFragment, SettingsFragment.class, "dismiss", "dismiss()V", 0, 18);
                        composerImpl2.m0(functionReferenceImpl2);
                        rememberedValue2 = functionReferenceImpl2;
                    }
                    vv.g_2 kFunction2 = (vv.g_2) rememberedValue2;
                    boolean changedInstance3 = composerImpl2.h(settingsFragment);
                    Object rememberedValue3 = composerImpl2.O();
                    if (changedInstance3 || rememberedValue3 == empty) {
                        NoArgFunctionReference functionReferenceImpl3 = new NoArgFunctionReference(0, settingsFragment, SettingsFragment.class, "openDisconnectDialog", "openDisconnectDialog()V", 0, 19);
                        composerImpl2.m0(functionReferenceImpl3);
                        rememberedValue3 = functionReferenceImpl3;
                    }
                    vv.g_2 kFunction3 = (vv.g_2) rememberedValue3;
                    // The receiver here is the object that getSettingsViewModel returns, so h
                    // tests that view model rather than the fragment. The same holds for every
                    // block that fetches the view model again.
                    SettingsViewModel settingsViewModel = settingsFragment.getSettingsViewModel();
                    boolean changedInstance4 = composerImpl2.h(settingsViewModel);
                    Object rememberedValue4 = composerImpl2.O();
                    if (changedInstance4 || rememberedValue4 == empty) {
                        NoArgFunctionReference functionReferenceImpl4 = new NoArgFunctionReference(0, settingsViewModel, SettingsViewModel.class, "onRenameDeviceClick", "onRenameDeviceClick()V", 0, 20);
                        composerImpl2.m0(functionReferenceImpl4);
                        rememberedValue4 = functionReferenceImpl4;
                    }
                    vv.g_2 kFunction4 = (vv.g_2) rememberedValue4;
                    boolean changedInstance5 = composerImpl2.h(settingsFragment);
                    Object rememberedValue5 = composerImpl2.O();
                    if (changedInstance5 || rememberedValue5 == empty) {
                        NoArgFunctionReference functionReferenceImpl5 = new NoArgFunctionReference(0, settingsFragment, SettingsFragment.class, "openFactoryResetDialog", "openFactoryResetDialog()V", 0, 21);
                        composerImpl2.m0(functionReferenceImpl5);
                        rememberedValue5 = functionReferenceImpl5;
                    }
                    vv.g_2 kFunction5 = (vv.g_2) rememberedValue5;
                    SettingsViewModel settingsViewModel2 = settingsFragment.getSettingsViewModel();
                    boolean changedInstance6 = composerImpl2.h(settingsViewModel2);
                    Object rememberedValue6 = composerImpl2.O();
                    if (changedInstance6 || rememberedValue6 == empty) {
                        NoArgFunctionReference functionReferenceImpl6 = new NoArgFunctionReference(0, settingsViewModel2, SettingsViewModel.class, "onAppFeedbackClick", "onAppFeedbackClick()V", 0, 22);
                        composerImpl2.m0(functionReferenceImpl6);
                        rememberedValue6 = functionReferenceImpl6;
                    }
                    vv.g_2 kFunction6 = (vv.g_2) rememberedValue6;
                    SettingsViewModel settingsViewModel3 = settingsFragment.getSettingsViewModel();
                    boolean changedInstance7 = composerImpl2.h(settingsViewModel3);
                    Object rememberedValue7 = composerImpl2.O();
                    if (changedInstance7 || rememberedValue7 == empty) {
                        // For this toggle and the analytics, wear detection, HiFi and voice prompt
                        // toggles, the reference takes a boolean. SettingsContent receives them as
                        // Function1 values.
                        OneArgFunctionReference functionReferenceImpl7 = new OneArgFunctionReference(1, settingsViewModel3, SettingsViewModel.class, "toggleVoiceControlState", "toggleVoiceControlState(Z)V", 0, 8);
                        composerImpl2.m0(functionReferenceImpl7);
                        rememberedValue7 = functionReferenceImpl7;
                    }
                    vv.g_2 kFunction7 = (vv.g_2) rememberedValue7;
                    SettingsViewModel settingsViewModel4 = settingsFragment.getSettingsViewModel();
                    boolean changedInstance8 = composerImpl2.h(settingsViewModel4);
                    Object rememberedValue8 = composerImpl2.O();
                    if (changedInstance8 || rememberedValue8 == empty) {
                        OneArgFunctionReference functionReferenceImpl8 = new OneArgFunctionReference(1, settingsViewModel4, SettingsViewModel.class, "onAnalyticsToggled", "onAnalyticsToggled(Z)V", 0, 9);
                        composerImpl2.m0(functionReferenceImpl8);
                        rememberedValue8 = functionReferenceImpl8;
                    }
                    vv.g_2 kFunction8 = (vv.g_2) rememberedValue8;
                    SettingsViewModel settingsViewModel5 = settingsFragment.getSettingsViewModel();
                    boolean changedInstance9 = composerImpl2.h(settingsViewModel5);
                    Object rememberedValue9 = composerImpl2.O();
                    if (changedInstance9 || rememberedValue9 == empty) {
                        OneArgFunctionReference functionReferenceImpl9 = new OneArgFunctionReference(1, settingsViewModel5, SettingsViewModel.class, "toggleWearDetectionState", "toggleWearDetectionState(Z)V", 0, 10);
                        composerImpl2.m0(functionReferenceImpl9);
                        rememberedValue9 = functionReferenceImpl9;
                    }
                    vv.g_2 kFunction9 = (vv.g_2) rememberedValue9;
                    boolean changedInstance10 = composerImpl2.h(settingsFragment);
                    Object rememberedValue10 = composerImpl2.O();
                    if (changedInstance10 || rememberedValue10 == empty) {
                        OneArgFunctionReference functionReferenceImpl10 = new OneArgFunctionReference(1, settingsFragment, SettingsFragment.class, "handleHiFiModeToggle", "handleHiFiModeToggle(Z)V", 0, 6);
                        composerImpl2.m0(functionReferenceImpl10);
                        rememberedValue10 = functionReferenceImpl10;
                    }
                    vv.g_2 kFunction10 = (vv.g_2) rememberedValue10;
                    SettingsViewModel settingsViewModel6 = settingsFragment.getSettingsViewModel();
                    boolean changedInstance11 = composerImpl2.h(settingsViewModel6);
                    Object rememberedValue11 = composerImpl2.O();
                    if (changedInstance11 || rememberedValue11 == empty) {
                        OneArgFunctionReference functionReferenceImpl11 = new OneArgFunctionReference(1, settingsViewModel6, SettingsViewModel.class, "toggleVoicePromptModeState", "toggleVoicePromptModeState(Z)V", 0, 7);
                        composerImpl2.m0(functionReferenceImpl11);
                        rememberedValue11 = functionReferenceImpl11;
                    }
                    vv.g_2 kFunction11 = (vv.g_2) rememberedValue11;
                    boolean changedInstance12 = composerImpl2.h(settingsFragment);
                    Object rememberedValue12 = composerImpl2.O();
                    if (changedInstance12 || rememberedValue12 == empty) {
                        NoArgFunctionReference functionReferenceImpl12 = new NoArgFunctionReference(0, settingsFragment, SettingsFragment.class, "openLicenseScreen", "openLicenseScreen()V", 0, 15);
                        composerImpl2.m0(functionReferenceImpl12);
                        rememberedValue12 = functionReferenceImpl12;
                    }
                    vv.g_2 kFunction12 = (vv.g_2) rememberedValue12;
                    SettingsViewModel settingsViewModel7 = settingsFragment.getSettingsViewModel();
                    boolean changedInstance13 = composerImpl2.h(settingsViewModel7);
                    Object rememberedValue13 = composerImpl2.O();
                    if (changedInstance13 || rememberedValue13 == empty) {
                        NoArgFunctionReference functionReferenceImpl13 = new NoArgFunctionReference(0, settingsViewModel7, SettingsViewModel.class, "onDeviceFeedbackClick", "onDeviceFeedbackClick()V", 0, 16);
                        composerImpl2.m0(functionReferenceImpl13);
                        rememberedValue13 = functionReferenceImpl13;
                    }
                    vv.g_2 kFunction13 = (vv.g_2) rememberedValue13;
                    // The rename dialog flag is read from the current UiState at this point. It
                    // goes to SettingsContent as a plain boolean, just before the export callback.
                    boolean z = ((UiState) rememberLifecycleState.getValue()).getShowRenameDialog();
                    SettingsViewModel settingsViewModel8 = settingsFragment.getSettingsViewModel();
                    boolean changedInstance14 = composerImpl2.h(settingsViewModel8);
                    Object rememberedValue14 = composerImpl2.O();
                    if (changedInstance14 || rememberedValue14 == empty) {
                        NoArgFunctionReference functionReferenceImpl14 = new NoArgFunctionReference(0, settingsViewModel8, SettingsViewModel.class, "exportDebugInfo", "exportDebugInfo()V", 0, 17);
                        composerImpl2.m0(functionReferenceImpl14);
                        rememberedValue14 = functionReferenceImpl14;
                    }
                    vv.g_2 kFunction14 = (vv.g_2) rememberedValue14;
                    boolean changedInstance15 = composerImpl2.h(settingsFragment);
                    Object rememberedValue15 = composerImpl2.O();
                    if (changedInstance15 || rememberedValue15 == empty) {
                        // SettingsAction and SettingsValueAction are built directly rather than as
                        // method references. Each takes the fragment and an int, and is cached
                        // under the same test on the fragment alone.
                        rememberedValue15 = new SettingsAction(settingsFragment, 4);
                        composerImpl2.m0(rememberedValue15);
                    }
                    ov.a_2 settingsAction = (ov.a_2) rememberedValue15;
                    boolean changedInstance16 = composerImpl2.h(settingsFragment);
                    Object rememberedValue16 = composerImpl2.O();
                    if (changedInstance16 || rememberedValue16 == empty) {
                        rememberedValue16 = new SettingsAction(settingsFragment, 0);
                        composerImpl2.m0(rememberedValue16);
                    }
                    ov.a_2 settingsAction2 = (ov.a_2) rememberedValue16;
                    boolean changedInstance17 = composerImpl2.h(settingsFragment);
                    Object rememberedValue17 = composerImpl2.O();
                    if (changedInstance17 || rememberedValue17 == empty) {
                        rememberedValue17 = new SettingsAction(settingsFragment, 1);
                        composerImpl2.m0(rememberedValue17);
                    }
                    ov.a_2 settingsAction3 = (ov.a_2) rememberedValue17;
                    boolean changedInstance18 = composerImpl2.h(settingsFragment);
                    Object rememberedValue18 = composerImpl2.O();
                    if (changedInstance18 || rememberedValue18 == empty) {
                        rememberedValue18 = new SettingsValueAction(settingsFragment, 1);
                        composerImpl2.m0(rememberedValue18);
                    }
                    Function1 settingsValueAction = (Function1) rememberedValue18;
                    // both checks must run, so the non-short-circuit | is used
                    boolean changedInstance19 = composerImpl2.h(settingsFragment) | composerImpl2.f(rememberLifecycleState);
                    Object rememberedValue19 = composerImpl2.O();
                    if (changedInstance19 || rememberedValue19 == empty) {
                        // StateAwareAction captures the UI state holder as well as the fragment,
                        // which is why f on that holder is part of the test above.
                        rememberedValue19 = new StateAwareAction(12, settingsFragment, rememberLifecycleState);
                        composerImpl2.m0(rememberedValue19);
                    }
                    // The arguments are positional and do not follow the order in which the
                    // callbacks were built. The license callback comes after the three
                    // SettingsAction objects, SettingsValueAction sits between the voice control
                    // and analytics toggles, and the StateAwareAction sits between analytics and
                    // wear detection. Any change to SettingsContent's parameters needs the
                    // matching change here. The three trailing zeros are passed as they are.
                    settingsFragment.SettingsContent(isLoading, (Function1) kFunction, uiState, viewState, str2, str3, (ov.a_2) kFunction2, (ov.a_2) kFunction3, (ov.a_2) kFunction4, (ov.a_2) kFunction5, (ov.a_2) kFunction6, settingsAction, settingsAction2, settingsAction3, (ov.a_2) kFunction12, (Function1) kFunction7, settingsValueAction, (Function1) kFunction8, (ov.a_2) rememberedValue19, (Function1) kFunction9, (Function1) kFunction10, (Function1) kFunction11, (ov.a_2) kFunction13, z, (ov.a_2) kFunction14, composerImpl2, 0, 0, 0);
                } else {
                    composerImpl2.U();
                }
                return unit;
            }
        }
    }
}
