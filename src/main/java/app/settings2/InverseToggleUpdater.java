/*
 * Coroutine block that keeps the voice control disabled warning in step with recognition. create
 * makes a fresh copy and unboxes each received value into active on it. invokeSuspend then writes
 * the negation into the screen state through copy and updateState.
 */
package app.settings2;

import kotlin.ResultKt;

import kotlin.Unit;

public final class InverseToggleUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create on the copy; the template built by FlowFactory keeps the default false.
     */
    public boolean active;
    public final SettingsViewModel viewModel;

    public InverseToggleUpdater(SettingsViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        InverseToggleUpdater updater = new InverseToggleUpdater(viewModel, completion);
        updater.active = (Boolean) value;
        return updater;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        InverseToggleUpdater updater = (InverseToggleUpdater) create(p0, (kotlin.coroutines.Continuation) p1);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean recognitionStarted = active;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SettingsViewModel viewModel = this.viewModel;
        // Only the fourth argument changes: a recognition value of true gives a warning flag of
        // false, and false gives true. The other fields are read back from currentState, with a
        // fresh read for each one.
        viewModel.updateState(viewModel.currentState().copy(viewModel.currentState().getShowShortcuts(), viewModel.currentState().getLoading(), viewModel.currentState().getCommands(), !recognitionStarted, viewModel.currentState().getShowVoiceControlDisabledDialog(), viewModel.currentState().isSideTonesSupported(), viewModel.currentState().getSideTonesEnabled(), viewModel.currentState().getSideTonesGain(), viewModel.currentState().getShowBridaNix(), viewModel.currentState().getBridaNixFragment()));
        return Unit.INSTANCE;
    }
}
