/*
 * Connects a set of volume-interruption dialogs to two event reporters and builds a lifecycle
 * observer tied to a fragment's view lifecycle. A dialog success is reported through the finish
 * reporter, and an interruption is reported through the start reporter. The observer then receives
 * the fragment's context and viewLifecycleOwner. Construct this only after the fragment is
 * attached and its view exists, because requireContext and viewLifecycleOwner throw before that.
 */
package io.mimi.sdk.testflow.shared

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.di.VolumeInterruptionDialogs
import app.interruption.Config
import app.interruption.InterruptionLifecycleObserver
import app.interruption.InterruptionStateHolder
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import testflow.events.TestModeEvents as TrackEventUseCase

internal class InterruptionDialogManager(
    fragment: Fragment,
    dialogs: VolumeInterruptionDialogs,
    config: Config,
    data: MutableInterruptionData,
    stateHolder: InterruptionStateHolder?,
    val trackTestInterruptionStartUseCase: TrackEventUseCase,
    val trackTestInterruptionFinishUseCase: TrackEventUseCase
) {
    /**
     * Kotlin runs initializers in declaration order, so this block runs before the observer below
     * is built, and the dialogs already carry both callbacks when the observer receives them.
     */
    init {
        dialogs.apply {
            this.onSuccess = {
                trackTestInterruptionFinishUseCase.report(it)
            }
            this.onInterruption = {
                trackTestInterruptionStartUseCase.report(it)
            }
        }
    }

    /**
     * Held only to keep a reference to the observer.
     */
    @field:Keep
    private val lifecycleAwareInterruptionObserver = InterruptionLifecycleObserver(
        context = fragment.requireContext(),
        owner = fragment.viewLifecycleOwner,
        dialogs = dialogs,
        config = config,
        data = data,
        stateHolder = stateHolder
    )


}
