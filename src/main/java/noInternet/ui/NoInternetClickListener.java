/*
 * Click handler for two actions of the no-internet fragment, chosen by type. Each click fetches
 * the fragment's view model and sets its state LiveData; the second action also sets events and
 * emits a focus event.
 */
package noInternet.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.view.View;

import com.rentenia.earbuds.presentation.noInternet.NoInternetFragment;

import app.focus.FocusRequesterFactory;

public final class NoInternetClickListener implements View.OnClickListener {
   /**
    * Fixed per instance; it picks the branch in onClick.
    */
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
            retryViewModel.state.setValue(new ViewState(true));
            // The view model itself is the coroutine scope here, and ResetStateContinuation does
            // the actual observation restart.
            BuildersKt.launch(retryViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStateContinuation(retryViewModel, null));
            return;
         default:
            NoInternetViewModel viewModel = (NoInternetViewModel) this.fragment.viewModel.getValue();
            // The loading flag is cleared before the event is sent, so the screen is not left
            // showing loading.
            viewModel.state.setValue(new ViewState(false));
            CommandType event = CommandType.instance;
            viewModel.events.setValue(event);
            // Emits FocusRequesterFactory(7); the retry path emits FocusRequesterFactory(8)
            // through ResetStateContinuation.
            viewModel.primaryRepository.sink.emit(new FocusRequesterFactory(7));
            return;
      }
   }
}
