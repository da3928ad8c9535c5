package app.assistant3

/** Why the cloud-session socket closed or failed; held in [ClosedState]. */
interface ErrorState

/** The host could not be resolved (no network). */
object NoNetwork : ErrorState {
    override fun toString() = "NoNetwork"
}

/** The stream ended unexpectedly. */
object EndOfStream : ErrorState {
    override fun toString() = "EndOfStream"
}

/** A failure or close that is not mapped to another reason. */
object UnknownError : ErrorState {
    override fun toString() = "UnknownError"
}

/** Closed normally (code 1000). */
object NormalClosure : ErrorState {
    override fun toString() = "NormalClosure"
}

/** The server failed (code 1011). */
object ServerError : ErrorState {
    override fun toString() = "ServerError"
}

/** The server refused the credentials (code 4401). */
object Unauthorized : ErrorState {
    override fun toString() = "Unauthorized"
}

/** The session expired or was closed on request (code 4999). */
object SessionExpired : ErrorState {
    override fun toString() = "SessionExpired"
}

/** The conversation was hung up by the server. */
object ConversationHangup : ErrorState {
    override fun toString() = "ConversationHangup"
}

/** The socket closed abnormally (code 1006). */
object AbnormalCloseState : ErrorState {
    override fun toString() = "AbnormalClosure"
}

/** The account has no credits left (code 1011 or 4402). */
object CreditsExhausted : ErrorState {
    override fun toString() = "OutOfCredits"
}

/** A subscription is needed (code 4402, SUBSCRIPTION_REQUIRED). */
object SubscriptionNeeded : ErrorState {
    override fun toString() = "SubscriptionRequired"
}

/** The request carried no authentication (code 3003, MISSING_AUTHENTICATION). */
object AuthMissing : ErrorState {
    override fun toString() = "MissingAuthentication"
}

/** The token was refused (code 3003, INVALID_TOKEN). */
object TokenInvalid : ErrorState {
    override fun toString() = "InvalidToken"
}

/** Names the callers use for the reasons above. */
typealias NetworkFailure = NoNetwork
typealias RequestTimedOut = TimedOut
typealias ServerUnavailable = ServerError
typealias ServerBusy = ServerError
typealias ServerRejected = ServerError
typealias TokenExpired = SessionExpired
typealias NoConnection = NormalClosure
typealias ConnectionReset = EndOfStream
typealias ConnectionRefused = UnknownError
typealias ConnectionLost = ConversationHangup

/** The socket has not been opened yet (the state a new socket client starts in). */
object Initial : ErrorState {
    override fun toString() = "Initial"
}

/** The socket closed without a failure: nothing to report. */
object SocketNoError : ErrorState {
    override fun toString() = "NoError"
}
