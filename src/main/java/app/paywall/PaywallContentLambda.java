/*
 * Function2 that takes a Composer and replays PeldeVexDialogFragment.renderContent with captured
 * values. It holds the fragment, the thirteen non-composer arguments of that call and two int flag
 * words. The constructor stores the arguments by position, and invoke hands them back in the same
 * order. Fields therefore have to be matched to parameters by position rather than by name.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crosssell.alt.BridaNixFragmentKey;
import app.dispatch.CalibrationUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders the dialog content again with the captured arguments.
 */
public final class PaywallContentLambda implements Function2 {
    /**
     * The fragment whose renderContent is called; it is the receiver, not an argument.
     */
    public final PeldeVexDialogFragment $onBack;
    public final boolean $changed;
    public final BridaNixFragmentKey $colors;
    public final int $phases;
    public final int $router;
    public final Function0 $runtime;
    public final Function0 $onPhase;
    public final Function0 $onRoute;
    public final boolean $state;
    public final float $this_asFlow;
    public final Function0 $this_PaywallContent;
    public final CalibrationUiState $theme;
    public final Function1 $viewModel;
    public final GainCoroutine $view;
    public final Function1 $event;
    public final Function0 $this_runCatching;

    /**
     * Arguments map to fields by position: token goes to $state, commands to $this_asFlow, state
     * to $changed, theme to $colors, colors to $theme, runtime to $event and $event to $viewModel.
     * The two trailing ints go to $router and then $phases.
     */
    public PaywallContentLambda(PeldeVexDialogFragment fragment, GainCoroutine view,
                         boolean token, float commands, boolean state, BridaNixFragmentKey theme, CalibrationUiState colors,
                         Function0 subscribe, Function0 assist, Function0 phases, Function0 router, Function1 runtime,
                         Function1 $event, Function0 delivery, int this_PaywallContent, int this_runCatching) {
        this.$onBack = fragment;
        this.$view = view;
        this.$state = token;
        this.$this_asFlow = commands;
        this.$changed = state;
        this.$colors = theme;
        this.$theme = colors;
        this.$this_PaywallContent = subscribe;
        this.$runtime = assist;
        this.$onPhase = phases;
        this.$onRoute = router;
        this.$event = runtime;
        this.$viewModel = $event;
        this.$this_runCatching = delivery;
        this.$router = this_PaywallContent;
        this.$phases = this_runCatching;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used; the second one passed to invoke is ignored.
        Composer composer = (Composer) obj;
        // Bit 0 is set on the first flag word before updateChangedFlags, which in Compose marks
        // this re-run as forced. For example, a stored 6 becomes 7 before the update.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$router | 1);
        // The second flag word goes through updateChangedFlags without the force bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$phases);
        PeldeVexDialogFragment peldeVexDialogFragment = this.$onBack;
        GainCoroutine gainCoroutine = this.$view;
        boolean z = this.$state;
        float f = this.$this_asFlow;
        boolean z2 = this.$changed;
        BridaNixFragmentKey bridaNixFragmentKey = this.$colors;
        CalibrationUiState calibrationUiState = this.$theme;
        Function0 function02 = this.$this_PaywallContent;
        Function0 function03 = this.$runtime;
        Function0 function05 = this.$onPhase;
        Function0 function06 = this.$onRoute;
        Function1 function1 = this.$event;
        Function1 function12 = this.$viewModel;
        Function0 function04 = this.$this_runCatching;
        // Values are passed in constructor order from view through delivery, then the composer,
        // then the two updated flag words; reordering either the constructor or this call would
        // put values into the wrong parameters.
        peldeVexDialogFragment.renderContent(gainCoroutine, z, f, z2, bridaNixFragmentKey, calibrationUiState, function02, function03, function05, function06, function1, function12, function04, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
