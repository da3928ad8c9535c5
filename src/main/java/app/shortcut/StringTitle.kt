/*
 * A step label that carries its title as a plain string.
 */
package app.shortcut

data class StringTitle(val title: String) : StepLabel
