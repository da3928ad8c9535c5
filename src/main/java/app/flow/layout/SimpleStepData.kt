package app.flow.layout

/** A simple step's toolbar, header and footer data, under the name some steps use. */
typealias SimpleStepData = flow2.SimpleStepData
