/*
 * Action asking to open the given url in a browser.
 */
package app.dashboard

internal data class OpenBrowser(val url: String) : Action2
