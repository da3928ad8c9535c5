/*
 * Carries one string of data destined for the web view.
 */
package webview

data class RawEventForWebView(val data: String)
