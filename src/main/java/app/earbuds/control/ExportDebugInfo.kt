package app.earbuds.control

/** Carries the exported debug data. */
internal data class ExportDebugInfo(
    val exportData: String,
) : ProgressCallback
