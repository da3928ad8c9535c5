package permissions;

import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsFragment;
import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsViewModel;

import kotlin.Unit;
import app.function.Supplier;

/**
 * A callback whose behaviour is fixed by the index given at construction.
 */
public final class PermissionsNavigationFunction implements Supplier {
    public final int index;
    public final PermissionsFragment this_PermissionsContent;

    public PermissionsNavigationFunction(PermissionsFragment fragment, int index) {
        this.index = index;
        this.this_PermissionsContent = fragment;
    }

    // Index 0 hands an action to the view model; any other index navigates back.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    PermissionsViewModel viewModel = this.this_PermissionsContent.getViewModel();
                    // The location service was switched on: the view model moves on.
                    viewModel.onLocationServiceEnabled();
                    return Unit.INSTANCE;
                }
            default:
                // requireActivity throws if the fragment is no longer attached.
                this.this_PermissionsContent.requireActivity().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
