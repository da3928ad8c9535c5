/*
 * Panel state that carries one experience id and is emitted as an EmitContinuation.
 */
package app.panelcontrol

data class Experience(val id: String) : EmitContinuation
