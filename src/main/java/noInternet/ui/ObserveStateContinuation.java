package noInternet.ui;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;

import headphone.playback.AppStateSnapshot;
import headphone.playback.ConnectionError;
import headphone.playback.ExperienceLibraryReady;
import headphone.playback.GainCoroutine;
import headphone.playback.PlaybackStopped;

/**
 * Handles each AppStateSnapshot; only GainCoroutine and PlaybackStopped errors change the state,
 * any other error leaves it as it was.
 * Without an error, a ready experience library (the retry loaded it) closes the screen as PlaybackStopped does.
 */
public final class ObserveStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object snapshot;
   public final NoInternetViewModel viewModel;

   public ObserveStateContinuation(NoInternetViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      ObserveStateContinuation continuation = new ObserveStateContinuation(this.viewModel, completion);
      // invokeSuspend reads the snapshot from this field, so it has to be stored on the new
      // instance.
      continuation.snapshot = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The body runs at once and unit is always returned; this step never suspends.
      ObserveStateContinuation continuation = (ObserveStateContinuation) this.create((AppStateSnapshot) value, (kotlin.coroutines.Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppStateSnapshot snapshot = (AppStateSnapshot) this.snapshot;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // A null connectionError fails both instanceof checks, so nothing is posted unless the library is ready.
      ConnectionError error = snapshot.getConnectionError();
      boolean isGain = error instanceof GainCoroutine;
      NoInternetViewModel viewModel = this.viewModel;
      MutableLiveData state = viewModel.state;
      if (isGain) {
         state.setValue(new ViewState(false));
      } else if (error instanceof PlaybackStopped || snapshot.getExperienceLibState() instanceof ExperienceLibraryReady) {
         state.setValue(new ViewState(false));
         CommandType event = CommandType.instance;
         viewModel.events.setValue(event);
      }

      return Unit.INSTANCE;
   }
}
