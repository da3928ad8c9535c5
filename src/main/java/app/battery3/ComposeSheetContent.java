/*
 * Builds the Compose content of the battery prediction sheet as a two-argument callback that takes
 * a composer and a boxed int of change flags. Kind 0 wraps a kind 1 instance of the same class in
 * a composable lambda and hands it to UiHelpers.ProvideContent. Kind 1 paints the gradient
 * background and reads every field of the view model's current UI state. It then passes those
 * fields, with two cached callbacks, to renderContent. Both kinds return Unit.
 */
package app.battery3;

import kotlin.Unit;

import androidx.compose.ui.platform.ComposeView;

import app.crosssell.BridaNixKey;

import e0.U_2;
import e0.r_2;

import kotlin.jvm.functions.Function1;

import app.dispatch.DeferredProvider;
import app.dispatch.DispatchingLambda;

import kotlin.jvm.functions.Function2;

import app.ui6.UiHelpers;

public final class ComposeSheetContent implements Function2 {

    /**
     * 0 selects the outer wrapper branch; any other value selects the body that renders the sheet.
     */
    public final int kind;
    public final BatteryPredictionFragment sheet;
    public final ComposeView view;

    public ComposeSheetContent(BatteryPredictionFragment sheet, ComposeView view, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composerIn, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        ComposeView composeView = this.view;
        boolean defaultFlag;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerIn;
                int intValue = (Integer) changedFlags;
                // Uses the low two bits of the flags: a value of 2 gives false and anything else
                // gives true, and bit 0 is passed separately. For example, 6 gives false and 0,
                // while 1 gives true and 1.
                defaultFlag = (intValue & 3) != 2;
                int flags = intValue & 1;
                r_2 composerImpl = (r_2) composer;
                // The body runs only when R returns true for these two values; otherwise U is
                // called and nothing is composed.
                if (composerImpl.R(flags, defaultFlag)) {
                    // Uses the same sheet and view with kind 1, so the wrapped lambda takes the
                    // other branch when it is invoked.
                    ComposeSheetContent content = new ComposeSheetContent(this.sheet, composeView, 1);
                    UiHelpers.ProvideContent(m0.c_2.e(628650594, content, composerImpl), composerImpl, 6);
                } else composerImpl.U();
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerIn;
                int intValue2 = (Integer) changedFlags;
                defaultFlag = (intValue2 & 3) != 2;
                int flags2 = intValue2 & 1;
                r_2 composerImpl2 = (r_2) composer2;
                if (composerImpl2.R(flags2, defaultFlag)) {
                    int tagId = ComposeView.k;
                    BatteryPredictionFragment fragment = this.sheet;
                    ComposeView composeView2 = this.view;
                    fragment.applyGradientBackground(composeView2, composerImpl2, 8);
                    boolean z = fragment.getViewModel().getUiState().isLoading;
                    boolean changed = composerImpl2.h(fragment);

                    Object cached = composerImpl2.O();
                    U_2 emptySlot = e0.l.a;
                    // The slot read by O() is rebuilt and stored with m0 when h reports the
                    // fragment as changed or when the slot still holds the e0.l.a marker. The
                    // callback is therefore created once per fragment and reused on later passes.
                    if (changed || cached == emptySlot) {
                        // sheet::onBodyScrolled (scroll callback)
                        cached = new DispatchingLambda(1, fragment, BatteryPredictionFragment.class, "onBodyScrolled", "onBodyScrolled(I)V", 0, 11);
                        composerImpl2.m0(cached);
                    }

                    vv.g_2 callback = (vv.g_2) cached;
                    kotlin.Pair mediaPrediction = fragment.getViewModel().getUiState().mediaPrediction;
                    kotlin.Pair telephonyPrediction = fragment.getViewModel().getUiState().telephonyPrediction;
                    kotlin.Pair mediaTimeRemaining = fragment.getViewModel().getUiState().mediaTimeRemaining;
                    kotlin.Pair telephonyTimeRemaining = fragment.getViewModel().getUiState().telephonyTimeRemaining;
                    boolean showBridaNix = fragment.getViewModel().getUiState().showBridaNix;
                    BridaNixKey bridaNixFragment = fragment.getViewModel().getUiState().bridaNixFragment;

                    // A second slot holds the provider; Compose slots are positional, so the order
                    // of these two O() reads must stay the same on every pass for each read to get
                    // its own stored value.
                    changed = composerImpl2.h(fragment);
                    cached = composerImpl2.O();
                    if (changed || cached == emptySlot) {
                        cached = new DeferredProvider(fragment, 22);
                        composerImpl2.m0(cached);
                    }

                    // isLoading goes in the first position, ahead of showBridaNix and the four
                    // prediction values.
                    fragment.renderContent(z, showBridaNix, bridaNixFragment, mediaPrediction, telephonyPrediction, mediaTimeRemaining, telephonyTimeRemaining, (Function1) callback, (kotlin.jvm.functions.Function0) cached, composerImpl2, 0);
                } else composerImpl2.U();
                break;
        }
        return unit;
    }
}
