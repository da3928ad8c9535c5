/*
 * Declares a runtime-retained annotation, Key, that carries a single name string, nested in a
 * holder object.
 */
package io.mimi.sdk.core.util

object PersistentField {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Key(
        val name: String
    )
}
