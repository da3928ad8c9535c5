/*
 * Coroutine step that writes one emitted Boolean as the first field of SettingsViewModel's
 * SheetState and keeps the current bridaNixFragment. create builds a fresh job holding the unboxed
 * value. invoke chains create and invokeSuspend, which finishes without suspending.
 */
package app.settings.ui;

import kotlin.coroutines.Continuation;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ApplyEnabledJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public boolean enabled;
    public final SettingsViewModel state;

    public ApplyEnabledJob(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = settingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ApplyEnabledJob job = new ApplyEnabledJob(this.state, continuation);
        // Unboxing throws NullPointerException for a null value.
        job.enabled = ((Boolean) value).booleanValue();
        return job;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((Boolean) value).booleanValue();
        return ((ApplyEnabledJob) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value is read before the failure check, but the check still runs before any write.
        boolean isEnabled = this.enabled;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        SettingsViewModel settingsViewModel = this.state;
        // SheetState is replaced whole. Its second field is copied from the live value, so only
        // the flag changes.
        settingsViewModel.dialogState.setValue(new SheetState(isEnabled, ((SheetState) settingsViewModel.dialogState.getValue()).bridaNixFragment));
        return Unit.INSTANCE;
    }
}
