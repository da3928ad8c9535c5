package app.experience

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide holder of the experiences registered at run time (audio apps and play features).
 */
object ExperienceHolder {
    @JvmField
    val registry = ExperienceRegistry()
}

/**
 * The registered experiences and the flow their listeners follow; registering code adds to
 * [features] and then publishes the list through [featuresFlow].
 */
class ExperienceRegistry {
    val features: MutableList<Any> = ArrayList()

    val featuresFlow: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
}
