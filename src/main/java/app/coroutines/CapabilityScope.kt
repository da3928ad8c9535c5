package app.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import viewmodel.AppErrorHandler

/**
 * The base scope of a headset's capability work (CapabilityLoader): the default dispatcher and the
 * app's error handler, which logs failures and never rethrows them.
 */
fun getSealedReportParameter(): CoroutineScope =
    CoroutineScope(Dispatchers.Default + AppErrorHandler(CoroutineExceptionHandler.Key, 3))
