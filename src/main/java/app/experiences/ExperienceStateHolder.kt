/*
 * Holds the latest experience state for concurrent readers as a plugin-object flow, a cached
 * configuration, a cached list and an outdated flag, none of which this class assigns after
 * construction. Lookups check the flag first and throw while it is set.
 */
package app.experiences

import app.appkit2.BundleConfig
import app.appkit2.ExperienceConfiguration
import app.appkit2.FeatureId
import app.plugins.PluginObject
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperiencesStateOutdatedException
import kotlinx.coroutines.flow.MutableStateFlow

class ExperienceStateHolder {
    internal val stateFlow: MutableStateFlow<List<PluginObject>> = MutableStateFlow(listOf())
    @Volatile internal var cachedState: ExperienceConfiguration? = null
    /**
     * While true, throwIfOutdated, ensureUpToDate and findExperience all throw instead of
     * returning.
     */
    @Volatile internal var isOutdated = false
    @Volatile internal var cachedValue = listOf<PluginObject>()

    @Throws(ExperiencesStateOutdatedException::class)
    fun throwIfOutdated() {
        if (isOutdated) {
            throw ExperiencesStateOutdatedException()
        }
    }

    /** Fails with ExperiencesStateOutdatedException while the state is outdated. */
    @Throws(ExperiencesStateOutdatedException::class)
    fun ensureUpToDate() = throwIfOutdated()

    /** The experiences last provided. */
    val experiences: List<PluginObject>
        get() = cachedValue

    @Throws(ExperiencesStateOutdatedException::class)
    fun findExperience(experienceId: FeatureId): BundleConfig? {
        throwIfOutdated()
        // Compares the ids inside each FeatureId, returns null with no cached configuration or no
        // match, and takes the first match on duplicates.
        return cachedState?.bundles?.find { it.experienceId.id == experienceId.id }
    }
}
