package app.earbuds.control

/** Reports that the device was renamed to [name]. */
internal data class RenameDeviceSuccess(
    val name: String,
) : ProgressCallback
