/*
 * Coroutine block that stores a received BridaNixKey in the settings screen state. As with the
 * other updaters here, invoke builds a fresh copy through create, which holds the value in
 * bridaNix, and runs invokeSuspend on that copy. invokeSuspend then rewrites the state with copy
 * and updateState.
 */
package app.settings2;

import app.alrolix.BridaNixKey;

import kotlin.ResultKt;

import kotlin.Unit;

public final class StateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kept as Object until invokeSuspend casts it; a null value passes the cast and is stored as
     * null.
     */
    public Object bridaNix;
    public final SettingsViewModel viewModel;

    public StateUpdater(SettingsViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        StateUpdater updater = new StateUpdater(viewModel, completion);
        updater.bridaNix = value;
        return updater;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        StateUpdater updater = (StateUpdater) create(p0, (kotlin.coroutines.Continuation) p1);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridaNixKey bridaNixKey = (BridaNixKey) bridaNix;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SettingsViewModel viewModel = this.viewModel;
        // Only the tenth and last argument changes, to the received key; the first nine are read
        // back from currentState.
        viewModel.updateState(viewModel.currentState().copy(viewModel.currentState().getShowShortcuts(), viewModel.currentState().getLoading(), viewModel.currentState().getCommands(), viewModel.currentState().getShowVoiceControlDisabledWarning(), viewModel.currentState().getShowVoiceControlDisabledDialog(), viewModel.currentState().isSideTonesSupported(), viewModel.currentState().getSideTonesEnabled(), viewModel.currentState().getSideTonesGain(), viewModel.currentState().getShowBridaNix(), bridaNixKey));
        return Unit.INSTANCE;
    }
}
