/*
 * Coroutine step that handles one list of LabeledItem by storing the first item's label in
 * AssistantState, or null when there is none. create builds a fresh job holding the list, invoke
 * chains create and invokeSuspend, and invokeSuspend finishes without suspending.
 */
package app.assistant2;

import kotlin.collections.CollectionsKt;

import app.command.model.LabeledItem;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import java.util.List;

public final class UpdateOptionsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object options;
    public final AssistantViewModel viewModel;

    public UpdateOptionsJob(AssistantViewModel assistantViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = assistantViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateOptionsJob job = new UpdateOptionsJob(this.viewModel, continuation);
        job.options = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UpdateOptionsJob) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before any state is touched.
        ResultKt.throwOnFailure(result);
        // options is set only by create, so invokeSuspend has to run on the job that create
        // returns.
        List list = (List) this.options;
        AssistantViewModel assistantViewModel = this.viewModel;
        AssistantState uiState = assistantViewModel.getState();
        // firstOrNull yields null for an empty list, so [] stores a null label. An element that is
        // not a LabeledItem fails this cast.
        LabeledItem labeledItem = (LabeledItem) CollectionsKt.firstOrNull(list);
        // The state is read just above and replaced with a copy that carries the new label.
        assistantViewModel.setState(AssistantState.copy(uiState, false, false, labeledItem != null ? labeledItem.getLabel() : null, false, false, 59));
        return Unit.INSTANCE;
    }
}
