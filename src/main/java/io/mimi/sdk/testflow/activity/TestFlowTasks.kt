package io.mimi.sdk.testflow.activity

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The coroutine bodies TestFlowActivity launches (`lifecycleScope.launch(block = StateObserverTask(
 * this, null) as suspend CoroutineScope.() -> Unit)` and the like; the second argument is the
 * completion a compiled coroutine body takes, always null here). Each runs the task of this package
 * that does that work.
 */

/** Follows the view model's events for as long as the activity exists (see [LifecycleResultCollector]). */
internal fun StateObserverTask(activity: TestFlowActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { LifecycleResultCollector(activity).collectResults() }

/** Loads the test type configurations and starts the flow they resolve to. */
internal fun LoadConfigTask(viewModel: TestFlowViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { LoadTestTypeConfigurationsTask(viewModel).execute() }

/**
 * The screen is left: the headset's own sound processing, turned off for the test, is restored
 * (launched in the application's scope, so it completes even when the view model is cleared).
 */
internal fun PauseTask(viewModel: TestFlowViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { RestoreMimiProcessingTask(viewModel).execute() }

/** The screen is shown again: the headset's own sound processing is turned off for the test. */
internal fun ResumeTask(viewModel: TestFlowViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { DisableMimiProcessingTask(viewModel).execute() }
