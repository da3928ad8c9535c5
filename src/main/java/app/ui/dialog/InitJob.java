/*
 * Runs once, when DialogViewModel is built, and connects two flows from the lazily resolved
 * BridaNixFlows to the view model's state. Selection values go to StateUpdateJob and visibility
 * values go to BooleanStateJob. Each flow is collected with the view model as its scope.
 */
package app.ui.dialog;

import kotlinx.coroutines.CoroutineScope;

import app.flow2.FlowUtils;
import app.flow2.CollectFlow;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.ResultKt;

import app.function.BiFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.purchase2.PurchaseStateHolder;
import app.bridanix.BridaNixFlows;

public final class InitJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public final DialogViewModel owner;

    public InitJob(DialogViewModel dialogViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = dialogViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the owner is carried into the new instance.
        return new InitJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InitJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BridaNixFlows bridaNixFlows = (BridaNixFlows) ((Lazy) PurchaseStateHolder.queue.store().state).getValue();
        DialogViewModel dialogViewModel = this.owner;
        // Both collectors update the same uiState. Each one changes only its own field and copies
        // the other field from the current value.
        FlowUtils.collectIn(new CollectFlow(bridaNixFlows.selection, new StateUpdateJob(dialogViewModel, null), 4), dialogViewModel);
        FlowUtils.collectIn(new CollectFlow(bridaNixFlows.visible, new BooleanStateJob(dialogViewModel, null), 4), dialogViewModel);
        return Unit.INSTANCE;
    }
}
