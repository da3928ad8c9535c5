package app.touchcontrols.ui

/**
 * A one-argument callback, as the merged lambda classes hand them around: the login field's text
 * action gets the entered text, the tuning screen's button callbacks get a flag or a level.
 */
typealias EventDispatcher = (Any?) -> Unit
