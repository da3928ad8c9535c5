package app.viewmodel

import androidx.lifecycle.u0_2
import app.reflect.KClassRef

/**
 * Pairs a class with the function that builds its view model from extras.
 */
internal class ViewModelInitializer(
    val clazz: KClassRef,
    val initializer: (CreationExtras) -> u0_2
)
