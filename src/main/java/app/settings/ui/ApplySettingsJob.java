/*
 * Coroutine step that works in tandem with ApplyEnabledJob: each writes one field of the
 * SheetState in dialogState and copies the other from the current value. create makes a fresh job
 * for each emission holding that value, and invokeSuspend reads it back as a BridaNixTarget and
 * replaces the state without suspending.
 */
package app.settings.ui;

import kotlin.coroutines.Continuation;

import app.bridanix.BridaNixTarget;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Stores each emitted cross-selling target into the sheet state while keeping the current
 * showBridaNix flag.
 */
public final class ApplySettingsJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    /**
     * Set only by create, and typed Object because create receives Object.
     */
    public Object settings;
    public final SettingsViewModel state;

    public ApplySettingsJob(SettingsViewModel settingsViewModel, Continuation completion) {
        super(2, completion);
        this.state = settingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ApplySettingsJob job = new ApplySettingsJob(this.state, completion);
        job.settings = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Values that are not BridaNixTarget fail the cast; null passes and is stored as is.
        return ((ApplySettingsJob) create((BridaNixTarget) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridaNixTarget bridaNixTarget = (BridaNixTarget) this.settings;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before the write, leaving dialogState unchanged.
        ResultKt.throwOnFailure(result);
        SettingsViewModel settingsViewModel = this.state;
        // The flag is read from the live value at write time, so one stored earlier by
        // ApplyEnabledJob is kept.
        settingsViewModel.dialogState.setValue(new SheetState(((SheetState) settingsViewModel.dialogState.getValue()).showBridaNix, bridaNixTarget));
        return Unit.INSTANCE;
    }
}
