/*
 * Coroutine step that stores one emitted Boolean into AssistantState through copy. create unboxes
 * the value into a fresh job, invoke chains create and invokeSuspend, and invokeSuspend writes the
 * new state without suspending.
 */
package app.assistant2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class UpdateWarningStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean warningEnabled;
    public final AssistantViewModel viewModel;

    public UpdateWarningStateJob(AssistantViewModel assistantViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = assistantViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateWarningStateJob job = new UpdateWarningStateJob(this.viewModel, continuation);
        // Unboxing throws NullPointerException for a null value, so no job is made.
        job.warningEnabled = ((Boolean) value).booleanValue();
        return job;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((Boolean) value).booleanValue();
        // A null value has already thrown on the unboxing line above, before create runs.
        return ((UpdateWarningStateJob) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resumption is rethrown before setState.
        ResultKt.throwOnFailure(result);
        boolean enabled = this.warningEnabled;
        // The new state is built from the current state read at this moment, not from a value
        // captured when the job was made.
        this.viewModel.setState(AssistantState.copy(this.viewModel.getState(), false, false, null, enabled, false, 55));
        return Unit.INSTANCE;
    }
}
