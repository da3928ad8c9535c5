package app.device

import app.rentenia.session.DeviceRepository

/** Holds the device repository. */
class DeviceRepositoryHolder internal constructor(internal val repository: DeviceRepository) {

    /** The role the view model factory builds this holder for. */
    @JvmField
    var kind: Int = 0

    internal constructor(repository: DeviceRepository, kind: Int) : this(repository) {
        this.kind = kind
    }
}
