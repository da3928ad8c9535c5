package app.auth3

/**
 * The role of the R8-merged grab-bag [BatteryPredictor] (which also holds media extractor,
 * battery-estimate, shortcut-callback and version-parsing roles) in ota.FirmwareUpdater: the
 * stateless object that galvozo's StateController (kind 3) builds and passes as its
 * checksumValidator. FirmwareUpdater reads nothing from it (it compares the checksums itself in
 * prepareForUpdate2), so it carries no members.
 */
class ChecksumValidator
