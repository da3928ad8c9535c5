/*
 * Coroutine body for a retry on the no-internet screen. It emits FocusRequesterFactory(8), then
 * restarts the view model's observation of the secondaryRepository state flow. viewModel.observer
 * holds the one current observer job: the earlier job is cancelled before a new one is launched.
 */
package noInternet.ui;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

import app.focus.FocusRequesterFactory;

public final class ResetStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final NoInternetViewModel viewModel;

   public ResetStateContinuation(NoInternetViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ResetStateContinuation(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      ResetStateContinuation continuation = (ResetStateContinuation) this.create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      NoInternetViewModel viewModel = this.viewModel;
      // Emitted before observation restarts, so this event comes ahead of any state change from
      // the new observer.
      viewModel.primaryRepository.sink.emit(new FocusRequesterFactory(8));
      StateFlow state = viewModel.secondaryRepository.observe();
      ObserveStateContinuation observer = new ObserveStateContinuation(viewModel, null);
      // Without this cancel, each retry would add another collector, and every snapshot would post
      // state and events once per collector.
      Job previous = viewModel.observer;
      if (previous != null) {
         // A null cause gives the default cancellation.
         previous.cancel((CancellationException) null);
      }
      // The job lives in viewModelScope, so it ends when the view model is cleared. Being a
      // StateFlow, it hands the current snapshot to the observer straight away.
      viewModel.observer = FlowKt.launchIn(FlowKt.onEach(state, observer), ViewModelKt.getViewModelScope(viewModel));
      return Unit.INSTANCE;
   }
}
