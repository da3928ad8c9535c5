package app.profile.ptt

import com.squareup.moshi.JsonAdapter
import io.mimi.sdk.core.model.tests.MimiTestResults

/** Holds the Moshi adapter of one result type. */
internal class ResultAdapter<T>(val adapter: JsonAdapter<T>)

/**
 * The JSON adapters of the PTT results dialog: the result travels to the dialog as JSON in its
 * arguments, written and read back with the same adapter type.
 */
internal class ResultAdapters(
    val pttResultsViewModelAdapter: ResultAdapter<MimiTestResults.MimiPTTTestResult>,
    val processingViewModelAdapter: ResultAdapter<MimiTestResults.MimiPTTTestResult>,
)
