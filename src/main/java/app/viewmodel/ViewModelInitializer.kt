/*
 * Pairs a model class with the function that builds it from extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel as u0_2
import kotlin.reflect.KClass

internal class ViewModelInitializer(
    val clazz: KClass<*>,
    val initializer: (CreationExtras) -> u0_2
)
