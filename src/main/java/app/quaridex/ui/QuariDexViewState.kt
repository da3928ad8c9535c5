/*
 * Immutable screen state: the current URL and an error flag.
 */
package app.quaridex.ui

public data class QuariDexViewState(
    public val url: String,
    public val isError: Boolean,
)
