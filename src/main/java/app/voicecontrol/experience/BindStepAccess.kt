package app.voicecontrol.experience

import device.battery.AppKitDeviceInfo
import device.battery.DeviceConnection
import headphone.playback.PackParameters

/** Members the bind step (BindExperienceLibraryCallback) reads under its own names. */

/** The device's details (model, language...). */
internal val DeviceConnection.deviceInfo: AppKitDeviceInfo
    get() = getDeviceInfo()

/** The default pack's wake word model path, as RegularExternalIxmeLin takes it first. */
internal val PackParameters.packId: String
    get() = modelPath

/** The default pack's key word model path. */
internal val PackParameters.packName: String
    get() = kwModelPath

/** The default pack's config file path. */
internal val PackParameters.packUrl: String
    get() = configPath
