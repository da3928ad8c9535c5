/*
 * Restart callback for the permissions screen's composition. It holds every argument of one
 * PermissionsScreen call, plus the two change-flag words. When invoked with a composer, it calls
 * PermissionsScreen again with the same arguments. The fields are fixed at construction, so each
 * restart replays the values captured at that time.
 */
package permissions;

import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsFragment;
import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsViewModel;
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.function.BiFunction;
import app.function.Supplier;

public final class PermissionsContentFunction implements BiFunction {
    /**
     * The two flag words of the call being replayed. Both go through updateChangedFlags before
     * they are reused.
     */
    public final int $changed;
    public final int $changed1;
    public final boolean $hasBluetoothAccess;
    public final boolean $hasLocationAccess;
    public final boolean $hasNotificationAccess;
    public final boolean $hasStorageAccess;
    public final PermissionsFragment $this_PermissionsContent;
    public final PermissionsGroup $uiAccess;
    public final PermissionsViewModel.NotificationKind $uiButtonText;
    public final PermissionsViewModel.PermissionType $uiState;
    public final boolean $uiStatusText;
    public final boolean $uiVisible;
    /**
     * Two callbacks that are passed on to PermissionsScreen unchanged.
     */
    public final Supplier $viewModel;
    public final Supplier $viewModel2;

    public PermissionsContentFunction(PermissionsFragment $this_PermissionsContent, boolean $uiStatusText, boolean $uiVisible, boolean $hasBluetoothAccess, boolean $hasStorageAccess, boolean $hasLocationAccess, boolean $hasNotificationAccess, PermissionsViewModel.PermissionType $uiState, PermissionsViewModel.NotificationKind $uiButtonText, PermissionsGroup $uiAccess, Supplier $viewModel, Supplier $viewModel2, int $changed, int $changed1) {
        this.$this_PermissionsContent = $this_PermissionsContent;
        this.$uiStatusText = $uiStatusText;
        this.$uiVisible = $uiVisible;
        this.$hasBluetoothAccess = $hasBluetoothAccess;
        this.$hasStorageAccess = $hasStorageAccess;
        this.$hasLocationAccess = $hasLocationAccess;
        this.$hasNotificationAccess = $hasNotificationAccess;
        this.$uiState = $uiState;
        this.$uiButtonText = $uiButtonText;
        this.$uiAccess = $uiAccess;
        this.$viewModel = $viewModel;
        this.$viewModel2 = $viewModel2;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument must be a Composer and the second an Integer, or these casts throw.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only the first word gets its lowest bit set before the update. For example, a stored 6
        // becomes 7 here, while $changed1 passes through as it is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        this.$this_PermissionsContent.PermissionsScreen(this.$uiStatusText, this.$uiVisible, this.$hasBluetoothAccess, this.$hasStorageAccess, this.$hasLocationAccess, this.$hasNotificationAccess, this.$uiState, this.$uiButtonText, this.$uiAccess, this.$viewModel, this.$viewModel2, composer, changed, changed1);
        // Returns Unit because the callback's result carries no value.
        return Unit.INSTANCE;
    }
}
