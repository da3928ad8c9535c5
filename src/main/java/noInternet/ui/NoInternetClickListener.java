package noInternet.ui;

import Mw.C_2;

import android.view.View;

import com.rentenia.earbuds.presentation.noInternet.NoInternetFragment;

import app.focus.FocusRequesterFactory;

/**
 * One listener class serves two buttons, chosen by type at construction.
 */
public final class NoInternetClickListener implements View.OnClickListener {
   public final int type;
   public final NoInternetFragment fragment;

   public NoInternetClickListener(NoInternetFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // 0 shows loading and starts a new check; any other type stops loading and sends CommandType.
      switch (this.type) {
         case 0:
            NoInternetViewModel retryViewModel = (NoInternetViewModel) this.fragment.viewModel.getValue();
            // Loading is posted before the check is launched, so the view shows loading while the
            // check runs.
            retryViewModel.state.i(new ViewState(true));
            C_2.A(retryViewModel, null, null, new ResetStateContinuation(retryViewModel, null), 3);
            return;
         default:
            // Loading is cleared before the event and the emission on primaryRepository.
            NoInternetViewModel viewModel = (NoInternetViewModel) this.fragment.viewModel.getValue();
            viewModel.state.i(new ViewState(false));
            CommandType event = CommandType.instance;
            viewModel.events.i(event);
            viewModel.primaryRepository.sink.emit(new FocusRequesterFactory(7));
            return;
      }
   }
}
