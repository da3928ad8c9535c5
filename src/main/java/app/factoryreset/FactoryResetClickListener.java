/*
 * Click handler for FactoryResetDialogFragment whose behaviour depends on kind. Kind 0 asks the
 * dashboard view model to refresh its device list and then navigates up; any other kind only
 * navigates up.
 */
package app.factoryreset;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import app.dashboard.DashboardViewModel;

import com.rentenia.earbuds.presentation.factoryReset.FactoryResetDialogFragment;

public final class FactoryResetClickListener implements View.OnClickListener {
    public final int kind;
    public final FactoryResetDialogFragment fragment;

    public FactoryResetClickListener(FactoryResetDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FactoryResetDialogFragment factoryResetDialogFragment;
                factoryResetDialogFragment = this.fragment;
                ((DashboardViewModel) factoryResetDialogFragment.viewModel$delegate.getValue()).refreshDeviceList();
                // The refresh is requested before navigating away from the dialog.
                NavHostFragment.findNavController(factoryResetDialogFragment).navigateUp();
                return;
            default:
                FactoryResetDialogFragment factoryResetDialogFragment2;
                factoryResetDialogFragment2 = this.fragment;
                // Only a null check on the fragment before navigating.
                factoryResetDialogFragment2.getClass();
                NavHostFragment.findNavController(factoryResetDialogFragment2).navigateUp();
                return;
        }
    }
}
