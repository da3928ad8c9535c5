package upload.options

/** Where an upgrade error came from. */
enum class ErrorSource {
    GAIA_INITIALISATION_ERROR,
    RECONNECTION_ERROR,
    UPGRADE_PROCESS_ERROR
}

/** The error source under the names the upgrade callers use. */
typealias FotaErrorType = ErrorSource
typealias FotaErrorKind = ErrorSource

/** Why the device refused or broke off an upgrade, as far as it told. */
data class ErrorReason(val code: Int, val message: String?) {
    fun describe(): String = if (message.isNullOrEmpty()) "error $code" else "$message ($code)"
}

/** The details of an error the device reported during an upgrade. */
interface UpgradeErrorInfo {
    val reason: ErrorReason?
    val gaiaStatus: Int?
}

/** An upgrade failed: [status] tells where, [reason] and [gaiaStatus] what the device said. */
class FotaErrorEvent(error: ErrorSource, val reason: ErrorReason? = null, val gaiaStatus: Int? = null) {

    val status: ErrorSource = error

    constructor(info: UpgradeErrorInfo) : this(ErrorSource.UPGRADE_PROCESS_ERROR, info.reason, info.gaiaStatus)

    override fun toString(): String = "FotaErrorEvent(status=$status, reason=$reason, gaiaStatus=$gaiaStatus)"
}

/** The steps of an upgrade. */
enum class UpgradeState {
    INITIALISATION,
    UPLOAD,
    VALIDATION,
    REBOOT,
    RECONNECTING,
    COMMIT,
    END,
    ABORTING,
    ABORTED
}

/** What a progress report is about. */
enum class ProgressPhase {
    UPLOAD_PROGRESS,
    CONFIRMATION,
    END
}

/** The progress phase under the name the upgrade manager uses. */
typealias ChunkStage = ProgressPhase

/** Whether the image reached the device whole. */
enum class TransferStatus {
    IN_PROGRESS,
    TRANSFER_COMPLETE
}

/**
 * A progress report of an upgrade: its [phase], the upgrade [state], the upload [progress] in
 * percent, and at the confirmation phase the [transferStatus] and what the device asks to confirm.
 */
data class ChunkInfo(
    val phase: ProgressPhase,
    val state: UpgradeState,
    val progress: Double,
    val transferStatus: TransferStatus?,
    val confirmation: Any?
)

/** The size of the upload chunks: the default, or the largest the link allows. */
enum class ChunkSize {
    DEFAULT,
    MAXIMUM
}

/** The direction whose flow control the device switched. */
enum class FlowControlInfo {
    TX,
    RX
}
