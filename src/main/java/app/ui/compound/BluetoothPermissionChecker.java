package app.ui.compound;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.location.LocationManagerCompat;

import app.core.PermissionHelper;
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup;
import devices.DeviceProfile;
import permissions2.PermissionPreferences;

/**
 * The permission-check role of the R8-merged CompoundButtonHelper (its five-argument constructor,
 * built by ServiceComponent2.createBluetoothPermissionChecker for the scan and connection screens):
 * whether anything must be granted or switched on before the app can look for the headset.
 */
public final class BluetoothPermissionChecker {
    public final PermissionHelper permissionHelper;
    public final PermissionPreferences permissionPreferences;
    public final DeviceProfile deviceProfile;
    /** Bluetooth was off when this checker was built. */
    public final boolean bluetoothDisabled;
    /** Location services were off when this checker was built. */
    public final boolean locationDisabled;
    /** True on API level 30 and below, where scanning needs location services. */
    public final boolean legacyVersion;

    /**
     * The Bluetooth-off and location-off states are captured once here. legacyVersion is true on
     * API level 30 and below.
     */
    public BluetoothPermissionChecker(PermissionHelper permissionHelper, PermissionHelper locationHelper, PermissionPreferences permissionPreferences, BluetoothAdapter bluetoothAdapter, DeviceProfile deviceProfile) {
        this.permissionHelper = permissionHelper;
        this.permissionPreferences = permissionPreferences;
        this.deviceProfile = deviceProfile;
        this.bluetoothDisabled = !bluetoothAdapter.isEnabled();
        this.locationDisabled = isLocationDisabled(locationHelper);
        this.legacyVersion = Build.VERSION.SDK_INT <= 30;
    }

    /** Whether location services are off (or cannot be read) on the helper's context. */
    private static boolean isLocationDisabled(PermissionHelper helper) {
        Context context = helper.context;
        if (context == null) {
            return true;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager == null || !LocationManagerCompat.isLocationEnabled(manager);
    }

    public boolean hasAnyPermission() {
        // On a restricted profile only the notification permission is considered.
        if (this.deviceProfile.getSettings().isRestricted()) {
            return isPermissionNeeded(PermissionsGroup.NOTIFICATIONS);
        }
        // Bluetooth being off counts as needing action. Location being off counts only on API 30
        // and below.
        return isPermissionNeeded(PermissionsGroup.BLUETOOTH) || this.bluetoothDisabled || isPermissionNeeded(PermissionsGroup.NOTIFICATIONS) || isPermissionNeeded(PermissionsGroup.STORAGE) || isPermissionNeeded(PermissionsGroup.LOCATION) || (this.legacyVersion && this.locationDisabled);
    }

    public boolean isPermissionNeeded(PermissionsGroup group) {
        PermissionHelper owner = this.permissionHelper;
        if (!owner.isPermissionMissing(group)) {
            return false;
        }
        // An optional group the user dismissed is never prompted again. Required groups always go
        // to the check.
        if (!group.isOptional() || !this.permissionPreferences.isDismissed(group)) {
            return owner.isPermissionGroupSupported(group);
        }
        return false;
    }
}
