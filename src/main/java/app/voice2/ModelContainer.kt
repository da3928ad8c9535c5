/*
 * Value holder for an optional grammar string, an untyped model object and a path, all nullable.
 */
package app.voice2

data class ModelContainer(
    val grammar: String?,
    val model: Any?,
    val path: String?
)
