/*
 * Creates a new object on each invoke, picked by kind: 0, 1 and 6 take the container's
 * currentLevel value as a DeviceSyncRepository, 2 and 3 take its sheet value as an EventBus, 4
 * builds a coroutine scope, 5 builds a DeviceSyncRepository, and any other kind gives MapKey2(2).
 * Each cast throws ClassCastException when the container holds another type.
 */
package app.di10

import kotlin.coroutines.CoroutineContext as ScopeContextElement
import app.controls.ControlsFilterUseCase as ActionLambda
import app.controls.ControlEventsHolder
import app.controls.HeadEventsHolder
import app.controls.BelleVikUseCase as BelleVikController
import app.core4.EventBus
import app.core4.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import app.di10.ControlsModule as VolumeInterruptionDialogs
import app.bellevik.BelleVikUseCase
import app.remote.DeviceSyncRepository
import concurrency.DefaultCoroutineDispatchers
import dispatchers.CoroutineDispatchers
import app.common.MapKey2

class ModuleFactory(val container: VolumeInterruptionDialogs, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> BelleVikController((container.currentLevel.value as DeviceSyncRepository))
        1 -> BelleVikUseCase((container.currentLevel.value as DeviceSyncRepository))
        2 -> ControlEventsHolder((container.sheet.value as EventBus))
        3 -> HeadEventsHolder((container.sheet.value as EventBus))
        // A fresh SupervisorJob on each call means a failing child cancels neither its siblings
        // nor scopes from earlier calls. container.context is added last, so its elements replace
        // the dispatcher or job when their keys match.
        4 -> CoroutineScope(((container.inflater.value as DefaultCoroutineDispatchers).dispatcher)
            .plus(kotlinx.coroutines.SupervisorJob())
            .plus((container.context as ScopeContextElement)))
        5 -> DeviceSyncRepository((container.viewModel.value as ServiceLocator), (container.inflater.value as CoroutineDispatchers))
        6 -> ActionLambda((container.currentLevel.value as DeviceSyncRepository))
        else -> {
            // The head moves repository is resolved but not handed to the created object
            container.currentLevel.value as DeviceSyncRepository
            MapKey2(2)
        }
    }
}
