package capability

/**
 * The personal-sound (PeldeVex) capability of the bound headset: the engine that the personal-sound
 * repository (app.mimi2.PeldeVexRepository) and dialog drive. A headset with the MIMI feature offers it
 * as app.device5.MimiController, the guest device as app.guest.GuestDevicePeldeVexCapability; the
 * kit's bind registers it, as each capability, under the interface it implements.
 */
typealias PersonalSoundCapability = app.preset.PanelControlActions
