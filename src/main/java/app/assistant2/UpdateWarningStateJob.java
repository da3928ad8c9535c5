package app.assistant2;

import app.continuation.Continuation;

import app.function.BiFunction;

import app.intrinsics.CoroutineSingletons;

import app.lang.Unit;

import app.suspend.SuspendLambda;

import androidx.room.b0_2;

/**
 * Copies each emitted Boolean into the warning flag of the assistant UI state.
 */
public final class UpdateWarningStateJob extends SuspendLambda implements BiFunction {
    public boolean warningEnabled;
    public final AssistantViewModel viewModel;

    public UpdateWarningStateJob(AssistantViewModel assistantViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = assistantViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateWarningStateJob job = new UpdateWarningStateJob(this.viewModel, continuation);
        // Unboxing happens here, so a null value throws before the job body runs.
        job.warningEnabled = ((Boolean) value).booleanValue();
        return job;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((Boolean) value).booleanValue();
        // A fresh job is created per value, so warningEnabled is never shared between emissions.
        return ((UpdateWarningStateJob) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        b0_2.H(result);
        boolean enabled = this.warningEnabled;
        // The new state is built from getUiState at the moment the value arrives, so the other
        // fields come from whatever is current then.
        this.viewModel.state.setValue(AssistantState.copy(this.viewModel.getUiState(), false, false, null, enabled, false, 55));
        return Unit.INSTANCE;
    }
}
