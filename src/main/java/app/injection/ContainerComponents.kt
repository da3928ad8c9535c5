package app.injection

import app.auth.ConfigHolder
import app.auth.EventQueueHolder
import app.auth.FlowPair
import app.di12.AudioModel
import app.experiences.ExperienceStateHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The component ids the kit container's holders create (DependencyContainer ids 0 to 4,
 * ConfigurationService id 5), each its own object on every invoke; the Lazy keeps the first.
 * The grab-bag ComponentFactory.kt (device config, analytics, library accessors) stays out.
 */
class ContainerComponents(@JvmField val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> FlowPair()
        1 -> EventQueueHolder()
        // The kit's device holder, which the kit's bind fills (AudioModel.bindDeviceOnly).
        2 -> AudioModel.instance.deviceDataSource
        3 -> ConfigHolder()
        // The app's holder is handed to the kit too, whose cross-selling reads the experiences from it.
        4 -> ExperienceStateHolder().also { AudioModel.instance.experienceComponent.experiencesState.store = it }
        // The services' JSON parser.
        5 -> Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        else -> throw IllegalArgumentException("ContainerComponents id $id")
    }
}
