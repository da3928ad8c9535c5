/*
 * Composable content for the voice control dialog, with two behaviours chosen by $r8$classId. Case
 * 0 wraps a classId 1 instance of this same class in a remembered composable lambda and hands it
 * to C_2.f; the default case is that inner body. The inner body reads VoiceControlState from the
 * screen's VoiceControlViewModel and LanguageViewState from the LanguageViewModel held in
 * otherViewModel. It then remembers one callback per user action and passes everything to
 * screen.showContent. Both cases skip to the end of their group when the composer allows it.
 */
package app.language;

import androidx.compose.ui.platform.ComposeView;

import app.action.ActionInvoker;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import app.dispatch.DispatchingLambda;
import app.factory3.ServiceFactory;
import app.function.BiFunction;
import app.function.Supplier;
import app.ui.dispatch.ThunkDispatcher;

import com.google.android.gms.internal.play_billing.C_2;

import io.RepositoryModule2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenComposeLambda implements BiFunction {
    /**
     * A value of 0 selects the outer wrapper; any other value selects the content body in the
     * default branch.
     */
    public final int $r8$classId;
    public final ComposeView $view;
    public final ComposeDialogFragment screen;

    public ScreenComposeLambda(ComposeDialogFragment composeDialogFragment, ComposeView composeView, int classId) {
        this.$r8$classId = classId;
        this.screen = composeDialogFragment;
        this.$view = composeView;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The low two bits equal 2 when the caller permits skipping. With mask 2, the
                // composer may reuse the previous output. With mask 3, true is passed as the first
                // argument and the body runs.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Builds a classId 1 instance with the same screen and view.
                    // rememberComposableLambda keeps one composable lambda in this slot under key
                    // -1568903532 and updates it, rather than creating a new lambda on each
                    // recomposition.
                    C_2.f(ComposableLambdaKt.rememberComposableLambda(-1568903532, true, new ScreenComposeLambda(this.screen, this.$view, 1), composerImpl, 54), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int k = ComposeView.k;
                    ComposeDialogFragment screen = this.screen;
                    screen.setGradientBackground(this.$view, composerImpl, 8);
                    // The voice control state is read here and the language state just below. The
                    // two are combined only at the showContent call.
                    VoiceControlState state = screen.getViewModel().getState();
                    // Opens a replace group that endReplaceGroup closes after showContent. Every
                    // remembered value below lives inside this group, so the start and end must
                    // stay paired on this path.
                    composerImpl.startReplaceGroup(-182767755);
                    // Also supplies the LanguageViewModel used below as the receiver of
                    // onLanguageClick.
                    RepositoryModule2 languageViewModelHolder = screen.otherViewModel;
                    LanguageViewState languageState = (LanguageViewState) ((LanguageViewModel) languageViewModelHolder.getValue()).state.getValue();
                    List items = state.items;
                    boolean isOffline = languageState.isOffline;
                    boolean screenChanged = composerImpl.changed(screen);
                    Object bodyScrolled = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Each callback block follows the same pattern: rebuild the callback when its
                    // receiver is reported changed, or when the slot still holds the empty marker
                    // on first composition, then store it. Remembered slots are matched in call
                    // order, so adding, removing or reordering these blocks shifts every later
                    // slot.
                    if (screenChanged || bodyScrolled == empty) {
                        // A one-argument reference to the screen's onBodyScrolled, which takes an
                        // int per the (I)V descriptor.
                        DispatchingLambda dispatchingLambda = new DispatchingLambda(1, screen, ComposeDialogFragment.class, "onBodyScrolled", "onBodyScrolled(I)V", 0, 16);
                        composerImpl.updateRememberedValue(dispatchingLambda);
                        bodyScrolled = dispatchingLambda;
                    }
                    Function1 onBodyScrolled = (Function1) bodyScrolled;
                    boolean screenChangedAgain = composerImpl.changed(screen);
                    Object closeClick = composerImpl.rememberedValue();
                    if (screenChangedAgain || closeClick == empty) {
                        // Zero-argument references use ActionInvoker and are stored as Supplier;
                        // one-argument references use DispatchingLambda and are stored as
                        // Function1.
                        ActionInvoker actionInvoker = new ActionInvoker(0, screen, ComposeDialogFragment.class, "onCloseButtonClick", "onCloseButtonClick()V", 0, 7);
                        composerImpl.updateRememberedValue(actionInvoker);
                        closeClick = actionInvoker;
                    }
                    Supplier onCloseButtonClick = (Supplier) closeClick;
                    // The next five callbacks target VoiceControlViewModel. getViewModel() is
                    // called again for each, so each callback is keyed on the instance returned at
                    // that point.
                    VoiceControlViewModel upgradeViewModel = screen.getViewModel();
                    boolean upgradeChanged = composerImpl.changed(upgradeViewModel);
                    Object upgradeClick = composerImpl.rememberedValue();
                    if (upgradeChanged || upgradeClick == empty) {
                        ActionInvoker upgradeInvoker = new ActionInvoker(0, upgradeViewModel, VoiceControlViewModel.class, "onUpgradeClick", "onUpgradeClick()V", 0, 8);
                        composerImpl.updateRememberedValue(upgradeInvoker);
                        upgradeClick = upgradeInvoker;
                    }
                    Supplier onUpgradeClick = (Supplier) upgradeClick;
                    VoiceControlViewModel denyViewModel = screen.getViewModel();
                    boolean denyChanged = composerImpl.changed(denyViewModel);
                    Object dialogDeny = composerImpl.rememberedValue();
                    if (denyChanged || dialogDeny == empty) {
                        ActionInvoker denyInvoker = new ActionInvoker(0, denyViewModel, VoiceControlViewModel.class, "onDialogDeny", "onDialogDeny()V", 0, 9);
                        composerImpl.updateRememberedValue(denyInvoker);
                        dialogDeny = denyInvoker;
                    }
                    Supplier onDialogDeny = (Supplier) dialogDeny;
                    VoiceControlViewModel enableViewModel = screen.getViewModel();
                    boolean enableChanged = composerImpl.changed(enableViewModel);
                    Object enableVoiceControl = composerImpl.rememberedValue();
                    if (enableChanged || enableVoiceControl == empty) {
                        ActionInvoker enableInvoker = new ActionInvoker(0, enableViewModel, VoiceControlViewModel.class, "onEnableVoiceControl", "onEnableVoiceControl()V", 0, 10);
                        composerImpl.updateRememberedValue(enableInvoker);
                        enableVoiceControl = enableInvoker;
                    }
                    Supplier onEnableVoiceControl = (Supplier) enableVoiceControl;
                    VoiceControlViewModel warningViewModel = screen.getViewModel();
                    boolean warningChanged = composerImpl.changed(warningViewModel);
                    Object warningClick = composerImpl.rememberedValue();
                    if (warningChanged || warningClick == empty) {
                        ActionInvoker warningInvoker = new ActionInvoker(0, warningViewModel, VoiceControlViewModel.class, "onVoiceControlDisabledWarningClick", "onVoiceControlDisabledWarningClick()V", 0, 11);
                        composerImpl.updateRememberedValue(warningInvoker);
                        warningClick = warningInvoker;
                    }
                    Supplier onWarningClick = (Supplier) warningClick;
                    VoiceControlViewModel toggleViewModel = screen.getViewModel();
                    boolean toggleChanged = composerImpl.changed(toggleViewModel);
                    Object toggleClick = composerImpl.rememberedValue();
                    if (toggleChanged || toggleClick == empty) {
                        // The (Z)V descriptor means onToggleClicked takes one boolean, so this
                        // callback is a Function1 rather than a Supplier.
                        DispatchingLambda toggleLambda = new DispatchingLambda(1, toggleViewModel, VoiceControlViewModel.class, "onToggleClicked", "onToggleClicked(Z)V", 0, 17);
                        composerImpl.updateRememberedValue(toggleLambda);
                        toggleClick = toggleLambda;
                    }
                    Function1 onToggleClicked = (Function1) toggleClick;
                    // This callback is keyed on the LanguageViewModel rather than the screen, so
                    // it is rebuilt only when that view model instance changes. Its target takes a
                    // LanguageModel.
                    LanguageViewModel languageViewModel = (LanguageViewModel) languageViewModelHolder.getValue();
                    boolean languageChanged = composerImpl.changed(languageViewModel);
                    Object languageClick = composerImpl.rememberedValue();
                    if (languageChanged || languageClick == empty) {
                        DispatchingLambda languageLambda = new DispatchingLambda(1, languageViewModel, LanguageViewModel.class, "onLanguageClick", "onLanguageClick(Lcom/rentenia/feature/voicecontrol/ui/model/LanguageModel;)V", 0, 18);
                        composerImpl.updateRememberedValue(languageLambda);
                        languageClick = languageLambda;
                    }
                    Function1 onLanguageClick = (Function1) languageClick;
                    VoiceControlViewModel voiceIdViewModel = screen.getViewModel();
                    boolean voiceIdChanged = composerImpl.changed(voiceIdViewModel);
                    Object voiceIdClick = composerImpl.rememberedValue();
                    if (voiceIdChanged || voiceIdClick == empty) {
                        ActionInvoker voiceIdInvoker = new ActionInvoker(0, voiceIdViewModel, VoiceControlViewModel.class, "onVoiceIdClick", "onVoiceIdClick()V", 0, 12);
                        composerImpl.updateRememberedValue(voiceIdInvoker);
                        voiceIdClick = voiceIdInvoker;
                    }
                    Supplier onVoiceIdClick = (Supplier) voiceIdClick;
                    boolean dispatcherChanged = composerImpl.changed(screen);
                    Object dispatcher = composerImpl.rememberedValue();
                    if (dispatcherChanged || dispatcher == empty) {
                        // Like the first two callbacks, this one is keyed on the screen.
                        dispatcher = new ThunkDispatcher(screen, 8);
                        composerImpl.updateRememberedValue(dispatcher);
                    }
                    Supplier dispatcherAction = (Supplier) dispatcher;
                    // This slot has no key, so the ServiceFactory is built on first composition
                    // and then reused for as long as the slot lives.
                    Object factory = composerImpl.rememberedValue();
                    if (factory == empty) {
                        factory = new ServiceFactory(3);
                        composerImpl.updateRememberedValue(factory);
                    }
                    Supplier factoryAction = (Supplier) factory;
                    boolean isFocused = state.isFocused;
                    // This is a positional call. isLoadingLanguages fills the tenth slot and
                    // isOffline the eleventh, which ContentUpdateLambda stores as isPlaying and
                    // isError. onBodyScrolled fills the slot it stores as onLanguageSelected. The
                    // last three numbers are the changed masks for this call.
                    screen.showContent(items, state.showHeader, state.showFooter, state.isExpanded, state.isLoading, state.isEnabled, state.bridaNixConfig, state.isCompact, languageState.getLanguages(), languageState.isLoadingLanguages(), isOffline, state.isVisible, isFocused, onBodyScrolled, onCloseButtonClick, onUpgradeClick, onDialogDeny, onEnableVoiceControl, onWarningClick, onToggleClicked, onLanguageClick, onVoiceIdClick, dispatcherAction, factoryAction, composerImpl, 0, 0, 3072);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
