/*
 * Coroutine block that writes a received boolean into the settings screen state. invoke makes a
 * fresh copy through create, with the boolean unboxed into enabled, and then runs invokeSuspend on
 * it. invokeSuspend rebuilds the state with copy and hands the result to updateState.
 */
package app.settings2;

import kotlin.ResultKt;

import kotlin.Unit;

public final class EnabledUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean enabled;
    public final SettingsViewModel viewModel;

    public EnabledUpdater(SettingsViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        EnabledUpdater updater = new EnabledUpdater(viewModel, completion);
        updater.enabled = (Boolean) value;
        return updater;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        EnabledUpdater updater = (EnabledUpdater) create(p0, (kotlin.coroutines.Continuation) p1);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean hasEnabled = enabled;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failed Result; invoke always passes Unit, so this check
        // passes on that path.
        ResultKt.throwOnFailure(result);
        SettingsViewModel viewModel = this.viewModel;
        // Every argument is read back from currentState except the ninth, which takes enabled.
        // StateUpdater fills that same slot with getShowBridaNix, so a value of true sets
        // showBridaNix to true and leaves the other nine fields as they were.
        viewModel.updateState(viewModel.currentState().copy(viewModel.currentState().getShowShortcuts(), viewModel.currentState().getLoading(), viewModel.currentState().getCommands(), viewModel.currentState().getShowVoiceControlDisabledWarning(), viewModel.currentState().getShowVoiceControlDisabledDialog(), viewModel.currentState().isSideTonesSupported(), viewModel.currentState().getSideTonesEnabled(), viewModel.currentState().getSideTonesGain(), hasEnabled, viewModel.currentState().getBridaNixFragment()));
        return Unit.INSTANCE;
    }
}
