package noInternet.ui;

import Mw.y_2;

import Pw.G0_2;
import Pw.t_2;

import Zu.A_2;

import androidx.lifecycle.p0_2;
import androidx.room.b0_2;

import app.focus.FocusRequesterFactory;

/**
 * Started by the retry click: emits a request, then starts observing secondaryRepository on behalf
 * of the view model.
 */
public final class ResetStateContinuation extends gv.h_2 implements ov.m_2 {
   public final NoInternetViewModel viewModel;

   public ResetStateContinuation(NoInternetViewModel viewModel, ev.c_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final ev.c_2 create(Object value, ev.c_2 completion) {
      // The incoming value is ignored; only viewModel carries over.
      return new ResetStateContinuation(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      ResetStateContinuation continuation = (ResetStateContinuation) this.create((y_2) value, (ev.c_2) completion);
      A_2 unit = A_2.a;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
      b0_2.H(result);
      NoInternetViewModel viewModel = this.viewModel;
      viewModel.primaryRepository.sink.emit(new FocusRequesterFactory(8));
      G0_2 state = viewModel.secondaryRepository.observe();
      // The null completion is deliberate: this observer serves as a template, and its create()
      // makes a fresh instance for each snapshot.
      ObserveStateContinuation observer = new ObserveStateContinuation(viewModel, null);
      t_2.u(new Pw.y_2(state, observer, 4), p0_2.l(viewModel));
      return A_2.a;
   }
}
