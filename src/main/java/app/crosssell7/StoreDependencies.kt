/*
 * Bundles the store's coroutine scope and dispatchers with its sheet launcher and its BridaNix and
 * BridaNix-handler providers, all fixed at construction.
 */
package app.crosssell7

import app.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.experiences.integrator.BridaNixProvider
import app.experiences.integrator.ExperienceSheetLauncher

class StoreDependencies(
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
    val storeFragmentProvider: ExperienceSheetLauncher,
    val bridaNixProvider: BridaNixProvider,
    val bridaNixHandlerProvider: BridaNixHandlerProvider,
)
