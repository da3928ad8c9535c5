package app.lifecycle

import java.io.Serializable

/**
 * Receives the outcome of a profile installation: a result code with its data (a Throwable for
 * the error codes), and the notice that the diagnostic profile is compressed.
 */
interface ViewModelHooks {
    fun onResultCode(code: Int, data: Serializable?)
    fun onDiagnosticCompressed()
}
