/*
 * Wraps one personalization visualization as a visualization result; equality and hash code depend
 * only on that visualization, and toString prints it under the "MT" label.
 */
package app.testflow

import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

internal class VisualizationState(val visualization: PersonalizationVisualization) : VisualizationResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisualizationState) return false
        if (this.visualization != other.visualization) return false
        return true
    }

    override fun hashCode(): Int {
        val h = visualization.hashCode()
        return h
    }

    override fun toString(): String {
        val s = "MT(visualization=$visualization)"
        return s
    }
}
