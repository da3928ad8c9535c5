package flowheader

/** A flow step's toolbar data, under the name some steps use. */
typealias ToolbarData = flow2.StepState
