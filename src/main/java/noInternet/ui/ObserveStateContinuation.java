package noInternet.ui;

import Zu.A_2;

import androidx.lifecycle.T_2;
import androidx.room.b0_2;

import headphone.playback.AppStateSnapshot;
import headphone.playback.ConnectionError;
import headphone.playback.GainCoroutine;
import headphone.playback.PlaybackStopped;

/**
 * Handles each AppStateSnapshot; only GainCoroutine and PlaybackStopped errors change the state,
 * any other error leaves it as it was.
 */
public final class ObserveStateContinuation extends gv.h_2 implements ov.m_2 {
   public Object snapshot;
   public final NoInternetViewModel viewModel;

   public ObserveStateContinuation(NoInternetViewModel viewModel, ev.c_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final ev.c_2 create(Object value, ev.c_2 completion) {
      ObserveStateContinuation continuation = new ObserveStateContinuation(this.viewModel, completion);
      // invokeSuspend reads the snapshot from this field, so it has to be stored on the new
      // instance.
      continuation.snapshot = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The body runs at once and unit is always returned; this step never suspends.
      ObserveStateContinuation continuation = (ObserveStateContinuation) this.create((AppStateSnapshot) value, (ev.c_2) completion);
      A_2 unit = A_2.a;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppStateSnapshot snapshot = (AppStateSnapshot) this.snapshot;
      fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
      b0_2.H(result);
      // A null connectionError fails both instanceof checks, so nothing is posted.
      ConnectionError error = snapshot.connectionError;
      boolean isGain = error instanceof GainCoroutine;
      NoInternetViewModel viewModel = this.viewModel;
      T_2 state = viewModel.state;
      if (isGain) {
         state.i(new ViewState(false));
      } else if (error instanceof PlaybackStopped) {
         state.i(new ViewState(false));
         CommandType event = CommandType.instance;
         viewModel.events.i(event);
      }

      return A_2.a;
   }
}
