/*
 * Click listener for the store screen whose action is fixed by kind. Kind 0 reports a help click
 * to the store view model. Any other value launches a coroutine in that view model that runs
 * ToggleLoadingJob with false.
 */
package app.store;

import kotlinx.coroutines.BuildersKt;

import android.view.View;

import com.rentenia.earbuds.presentation.store.StoreFragment;

import app.dashboard.DashboardViewModel;
import app.dashboard.ToggleLoadingJob;

public final class StoreClickListener implements View.OnClickListener {

    public final int kind;
    public final StoreFragment fragment;

    public StoreClickListener(StoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DashboardViewModel viewModel = this.fragment.getStoreViewModel();
                viewModel.onHelpClicked();
                break;
            default:
                DashboardViewModel viewModel2 = this.fragment.getStoreViewModel();
                // The view model itself is the coroutine scope, so the job lives within that
                // scope; onClick returns at once without waiting for it.
                BuildersKt.launch(viewModel2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ToggleLoadingJob(viewModel2, false).invoke(continuation));
                break;
        }
    }
}
