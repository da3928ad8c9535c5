/*
 * Handles one RawEventFromWebView per invocation by launching ForwardRawEventSuspend in the view
 * model's scope, then returning at once without waiting for it. Because the forwarding runs in
 * viewModelScope, it continues after this handler returns and is cancelled when the view model is
 * cleared.
 */
package app.welnoza;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;

import rentanex.model.RawEventFromWebView;

import kotlin.Unit;

public final class ObserveStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invoke always passes a RawEventFromWebView here.
     */
    public Object scope;
    public final RentaNexViewModel viewModel;

    public ObserveStateJob(RentaNexViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ObserveStateJob observeStateJob = new ObserveStateJob(this.viewModel, continuation);
        observeStateJob.scope = value;
        return observeStateJob;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast throws ClassCastException if the value is not a RawEventFromWebView.
        ObserveStateJob observeStateJob = (ObserveStateJob) create((RawEventFromWebView) value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observeStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        RawEventFromWebView rawEvent = (RawEventFromWebView) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        RentaNexViewModel rentaNexViewModel = this.viewModel;
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(rentaNexViewModel);
        ForwardRawEventSuspend forwardRawEventSuspend = new ForwardRawEventSuspend(rentaNexViewModel, rawEvent, null);
        // eventBuffer is passed as the context of the new coroutine, and CoroutineStart.DEFAULT
        // schedules it right away; each event gets its own coroutine.
        BuildersKt.launch(viewModelScope, rentaNexViewModel.eventBuffer, kotlinx.coroutines.CoroutineStart.DEFAULT, forwardRawEventSuspend);
        return Unit.INSTANCE;
    }
}
