package app.guest

import app.capability.CapabilityBinder
import app.di12.AppContainer
import java.util.UUID

/**
 * Binds the stand-in guest device to the app kit, for guest mode (app.connect.GuestModeSetup): the
 * [GuestDevice] (fixed device info, battery 100) with the guest capabilities, each registered under
 * the interfaces it implements, as a connected headset's capabilities are. The kit's readers then
 * see a guest session (app.account.AccountManager, app.util2.UserNames: `device is GuestDevice`;
 * the manifest sync: the custom-transfer capability answers "isGuestDevice"). A device already
 * bound stays in place.
 */
suspend fun bindGuestDevice() {
    AppContainer.rentaNex.bindDevice(
        CapabilityBinder.bindCapabilities(
            GuestDevice(UUID.randomUUID()),
            GuestDeviceCapability(),
            GuestDeviceBelleVikCapability(),
            GuestDeviceCustomTransferCapability(),
            GuestDeviceHearingModesCapability(),
            GuestDeviceLowLatencyCapability(),
            GuestDeviceMultipointCapability(),
            GuestDevicePeldeVexCapability(),
            GuestDeviceSideToneCapability(),
            GuestDeviceTouchControlsCapability(),
        )
    )
}
