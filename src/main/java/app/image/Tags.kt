/*
 * Wraps a string-to-string tag map; EMPTY is a shared instance with no entries.
 */
package app.image

data class Tags(val tags: Map<String, String>) {

    companion object {
        @JvmField val EMPTY = Tags(emptyMap())
    }
}
